/*
 * Dialog button callback that deletes the given open chat through the fragment, whatever button
 * index is passed.
 */
package app.openchat

import android.content.DialogInterface
import com.common.randomchat.model.OpenChat

internal class ChatConfirmAction(private val controller: OpenChatBaseFragment, private val chat: OpenChat) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        controller.deleteOpenChat(chat)
    }
}
