/*
 * Create-button handler that trims the displayed topics text and passes it to createOpenChat.
 */
package app.openchat

import android.widget.TextView
import app.base.ResourceIds
import app.base.StringIds
import app.util.ToastHelper

class MakeOpenChatClickAction(private val activity: AddOpenChatActivity2) : () -> Unit {

    override fun invoke() {
        submitChat()
    }

    private fun submitChat() {
        val topics = activity.findViewById<TextView>(ResourceIds.topics)
        val topicText = topics.text.toString().trim()
        // With no topics the text is empty, so a toast asks for a topic instead of sending a
        // request.
        if (topicText.isEmpty()) {
            ToastHelper.showToastRes(StringIds.open_chat_need_select_topic)
            return
        }

        activity.createOpenChat(topicText)
    }
}
