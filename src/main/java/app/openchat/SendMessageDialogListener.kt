/*
 * Handles the confirm button of the send-message dialog. It trims characters up to space from both
 * ends of the input, shows a type-message toast when the result is blank, and otherwise passes the
 * text to the presenter's sendMessage.
 */
package app.openchat

import android.content.DialogInterface
import android.text.TextUtils
import app.base.StringIds
import app.ui.binding.MessageInputBaseBinding
import app.util.ToastHelper
import com.common.randomchat.model.OpenChat

class SendMessageDialogListener(
    private val fragment: OpenChatBaseFragment,
    private val input: MessageInputBaseBinding?,
    private val openChat: OpenChat
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        var isStart = false
        val text = input?.message?.text
        // Strip characters <= ' ' from both ends
        var startIndex = 0
        var endIndex = text.toString().length - 1
        // This is the same two-phase scan as in the report dialog. For example, " hey " leaves
        // startIndex 1 and endIndex 3, giving "hey"; all-blank input ends with startIndex past
        // endIndex and an empty message.
        while (startIndex <= endIndex) {
            val c = if (isStart) text.toString().get(endIndex) else text.toString().get(startIndex)
            if (isStart) {
                if (c.toInt() <= 32) {
                    endIndex--
                } else {
                    break
                }
            } else {
                if (c.toInt() <= 32) {
                    startIndex++
                } else {
                    isStart = true
                }
            }
        }
        val message = text.toString().subSequence(startIndex, endIndex + 1).toString()
        if (TextUtils.isEmpty(message)) {
            ToastHelper.showToastRes(StringIds.type_message)
            return
        }
        fragment.presenter?.sendMessage(openChat, message)
    }

}
