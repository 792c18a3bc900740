/*
 * Screen operations that the random presenter and its callbacks call.
 */
package app.random.presenter

import app.presenter.base.MvpView

interface RandomView : MvpView {

    fun hideLoading()

    fun setVerified(verified: Boolean)

    fun showLoading()

    fun showRandomCode()

    fun hideRandomCode()
}
