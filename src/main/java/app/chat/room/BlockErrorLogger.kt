package app.chat.room

class BlockErrorLogger(private val parent: BlockRegistrar) : (Throwable) -> Boolean {

    /**
     * Nothing is logged; any throwable reports the disconnect failed and returns true.
     */
    override fun invoke(p1: Throwable): Boolean {
        (parent.presenter.view as ChatView?)?.onSendResult(false)
        return true
    }
}
