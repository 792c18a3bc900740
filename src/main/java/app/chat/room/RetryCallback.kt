package app.chat.room

internal class RetryCallback(private val owner: ChatAdapter) : () -> Unit {
    override fun invoke() {
        // Does nothing while no listener is attached to the adapter.
        owner.listener?.onReset()
    }
}
