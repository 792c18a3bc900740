/*
 * Screen callbacks that MatchPresenter drives while matching: loading result, chosen gender,
 * matching state, point warning and match end.
 */
package app.match.presenter

import app.presenter.base.MvpView
import com.common.randomchat.model.Gender

interface MatchChildView : MvpView {
    fun onLoadingResult(type: Int)
    fun showGenderSelected(gender : Gender, animate : Boolean)
    fun showMatching(matching : Boolean, animate: Boolean)
    fun showPointWarning()
    fun showMatchEnd()
}
