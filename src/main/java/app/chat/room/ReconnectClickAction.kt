/*
 * Adapter callback that asks the attached listener to request a reconnect.
 */
package app.chat.room

internal class ReconnectClickAction(private val owner: ChatAdapter) : () -> Unit {
    override fun invoke() {
        // Does nothing while no listener is attached to the adapter.
        owner.listener?.requestReconnect()
    }
}
