/*
 * Rx Action that hides the presenter's loading indicator; loadRandomCode runs it from doFinally.
 */
package app.random.presenter

import io.reactivex.functions.Action

internal class DismissLoadingAction(private val presenter: RandomPresenter<*>) : Action {

    override fun run() {
        presenter.hideLoading()
    }
}
