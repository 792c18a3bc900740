package app.chat.room

import android.text.TextUtils
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Typing
import app.chat.roomcache.FriendRepository
import app.util.MarketLauncher

class SendTypingAction(private val presenter: ChatRoomActivity) : Function0<Unit> {
    fun sendTyping() {
        val activity = presenter

        // Returning here skips the lastInputLength update at the end, so the stored length stays
        // unchanged.
        if (activity.myToken == null || activity.friendId == null || !activity.isChatting || activity.chatRoom == null) {
            return
        }

        val friendId = activity.chatRoom?.friendId
        val friend = FriendRepository.getFriend(friendId)

        // Check if input is not empty
        val inputText = activity.binding?.chat?.text.toString()
        val hasInput = inputText.isNotEmpty()

        // Typing is sent only when the previous recorded length was 0 and the box now has text.
        // Typing "a" sends and stores 1, "ab" sends nothing, and clearing stores 0 again.
        if (hasInput) {
            // Check if lastInputLength is 0
            if (activity.lastInputLength == 0) {
                // Check if messageSender exists
                if (activity.messageSender != null) {
                    // Check if friend is blocked
                    val isBlocked = friend?.isBlocked == true
                    if (!isBlocked) {
                        // Stop entirely while opening, finding a friend or reconnecting
                        val chatRoomState = activity.chatRoom?.chatRoomState
                        // These returns also skip the lastInputLength update, so the next call may still
                        // send typing.
                        if (chatRoomState == ChatRoom.ChatRoomState.meOpenChat) {
                            return
                        }
                        if (activity.chatRoom?.chatRoomState == ChatRoom.ChatRoomState.meFindFriend) {
                            return
                        }
                        if (activity.chatRoom?.chatRoomState == ChatRoom.ChatRoomState.meReconnect) {
                            return
                        }
                        // Send typing
                        val messageSender = activity.messageSender
                        if (messageSender != null) {
                            val friendToken = activity.friendToken
                            val isNonEmpty = !TextUtils.isEmpty(activity.friendId)
                            // An empty friendId sends 0. Non-numeric text makes valueOf throw
                            // NumberFormatException.
                            val friendIdLong = if (isNonEmpty) {
                                java.lang.Long.valueOf(activity.friendId)
                            } else {
                                0L
                            }
                            val partnerVersionCode = activity.partnerVersionCode
                            val versionCode = MarketLauncher.getVersionCode()
                            val typing = Typing(friendToken, friendIdLong, partnerVersionCode, versionCode)
                            messageSender.sendTyping(typing)
                        }
                    }
                }
            }
        }

        // Update lastInputLength to current text length
        activity.lastInputLength = activity.binding?.chat?.text.toString().length
    }

    override fun invoke() {
        sendTyping()
    }
}
