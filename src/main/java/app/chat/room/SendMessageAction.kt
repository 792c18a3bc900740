/*
 * Sends the typed text when a token, a friend and an active chat are all present; if any is
 * missing, it disables input instead.
 */
package app.chat.room

import android.text.TextUtils

class SendMessageAction(private val activity: ChatRoomActivity) : Function0<Unit> {
    fun sendMessage() {
        if (activity.myToken == null || activity.friendId == null || !activity.isChatting) {
            activity.setInputEnabled(false)
            return
        }

        val inputText = activity.binding?.chat?.text.toString()
        if (!TextUtils.isEmpty(inputText) && activity.chatRoom != null) {
            if (!activity.checkChatAllowed()) {
                return
            }
            // The field is cleared only after checkChatAllowed passes, so a refused message stays
            // in the input.
            activity.binding?.chat?.setText("")
            activity.sendChatText(inputText)
        }
    }

    override fun invoke() {
        sendMessage()
    }
}
