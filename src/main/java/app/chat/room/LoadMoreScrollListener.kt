/*
 * Starts loading older messages when the user scrolls upward with the first item visible, the
 * adapter exists and reports more history, and no load is running.
 */
package app.chat.room

import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(private val chat: ChatRoomActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolled up to the top of the list: load older messages
        if (dy < 0 && !chat.isLoadingHistory && chat.layoutManager.findFirstVisibleItemPosition() == 0
            && chat.messageAdapter != null && (chat.messageAdapter?.canLoadMoreHistory ?: false)) {
            // This is set before loadHistory so that later scroll callbacks cannot start a second
            // load; this listener never clears it.
            chat.isLoadingHistory = true
            chat.loadHistory(false)
        }
    }
}
