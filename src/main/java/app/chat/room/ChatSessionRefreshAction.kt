/*
 * Asks the owner presenter's view, if one is attached, to refresh.
 */
package app.chat.room

internal class ChatSessionRefreshAction(private val owner: VideoUploadConsumer) : () -> Unit {
    override fun invoke() {
        owner.presenter.view?.onRefresh()
    }
}
