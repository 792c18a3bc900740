/*
 * Presenter contract for the match screen, implemented by MatchPresenter: lifecycle binding,
 * gender choice, the matching flag, and handling of retry, quit, cancel and back.
 */
package app.match.presenter

import app.base2.BaseActivity
import app.presenter.base.MvpView
import app.presenter.base.Presenter
import com.common.randomchat.model.Gender

interface MatchView<V : MvpView> : Presenter<V> {
    fun bindLifecycle(activity : BaseActivity)

    fun selectGender(gender : Gender)

    fun setMatching(isMatching : Boolean)

    fun retryMatch()

    fun quitMatch()

    fun cancelMatch()

    fun onBackPressed()
}
