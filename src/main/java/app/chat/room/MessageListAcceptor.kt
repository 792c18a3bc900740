/*
 * Handles one page of history messages: it ends the loading state, records whether more pages may
 * exist, prepends the page, then scrolls.
 */
package app.chat.room

import com.common.randomchat.model.ChatMessage
import io.reactivex.functions.Consumer

internal class MessageListAcceptor(private val owner: ChatRoomActivity, private val beforeId: Long, private val pageSize: Int, private val append: Boolean) : Consumer<List<ChatMessage>> {
    override fun accept(t: List<ChatMessage>?) {
        owner.isLoadingHistory = false

        if (t == null) {
            owner.messageAdapter?.hasMoreHistory = false
            return
        }

        // A full page means more may follow: with pageSize 20, 20 results keep paging on and 12
        // results stop it.
        owner.messageAdapter?.hasMoreHistory = t.size == pageSize
        owner.messageAdapter?.prependMessages(t)

        if (!append) {
            owner.binding?.list?.smoothScrollToPosition(t.size)
        }
        else if (append && t.size > 0) {
            owner.binding?.list?.scrollToPosition(t.size - 1)
        }
    }
}
