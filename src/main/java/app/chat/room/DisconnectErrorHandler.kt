/*
 * Throwable handler for a disconnect call, registered by DisconnectRegistrar, that reports failure
 * to the presenter's view.
 */
package app.chat.room

class DisconnectErrorHandler(private val parent: DisconnectRegistrar) : (Throwable) -> Boolean {

    /**
     * Nothing is logged; any throwable reports the disconnect failed and returns true.
     */
    override fun invoke(throwable: Throwable): Boolean {
        parent.presenter.view?.onDisconnectResult(false)
        return true
    }
}
