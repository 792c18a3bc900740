package app.chat.room

class EnableBlockAction(private val parent: BlockRegistrar) : () -> Unit {

    override fun invoke() {
        enableBlock()
    }

    /**
     * Runs on completion; skipped if the view is null.
     */
    private fun enableBlock() {
        (parent.presenter.view as ChatView?)?.onSendResult(true)
    }
}
