/*
 * Refreshes the activity's friend views on every change notice, without reading what the notice
 * contains.
 */
package app.chat.room

import app.chat.model.ChangeNotice
import io.reactivex.functions.Consumer

internal class ChatResumeConsumer(private val chatActivity: ChatRoomActivity) : Consumer<ChangeNotice> {
    override fun accept(changeNotice: ChangeNotice) {
        chatActivity.updateFriendViews()
    }
}
