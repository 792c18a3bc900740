/*
 * Completion callback for a disconnect call that reports success to the view held by the
 * registrar's presenter.
 */
package app.chat.room

class DisconnectDoneAction(private val parent: DisconnectRegistrar) : () -> Unit {

    override fun invoke() {
        reportDone()
    }

    /**
     * Runs on completion; skipped if the view is null.
     */
    private fun reportDone() {
        parent.presenter.view?.onDisconnectResult(true)
    }
}
