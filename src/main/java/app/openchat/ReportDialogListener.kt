/*
 * Turns a confirmed report dialog into a reportOpenChat call. The checked radio button picks a
 * category from 0 to 5, and only category 5 carries the typed text, trimmed.
 */
package app.openchat

import android.content.DialogInterface
import android.widget.EditText
import android.widget.RadioButton
import com.common.randomchat.model.OpenChat

class ReportDialogListener(
    private val fragment: OpenChatBaseFragment,
    private val reasonAd: RadioButton,
    private val reasonPrivacy: RadioButton,
    private val reasonInsults: RadioButton,
    private val reasonSexual: RadioButton,
    private val reasonIllegal: RadioButton,
    private val reasonEtc: RadioButton,
    private val reasonDirectInput: EditText,
    private val openChat: OpenChat
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        // The buttons are tested in order and the first checked one wins; with none checked, the
        // category falls back to 5.
        val reason = when {
            reasonAd.isChecked -> 0
            reasonPrivacy.isChecked -> 1
            reasonInsults.isChecked -> 2
            reasonSexual.isChecked -> 3
            reasonIllegal.isChecked -> 4
            reasonEtc.isChecked -> 5
            else -> 5
        }
        val text = if (reason == 5) {
            val text = reasonDirectInput.text.toString()
            // Strip characters <= ' ' from both ends
            var isStart = false
            var startIndex = 0
            var endIndex = text.length - 1
            // The loop first advances startIndex, then flips isStart and pulls endIndex back. For
            // example, "  hi \n" ends at 2 and 3, giving "hi"; all-blank input leaves startIndex
            // past endIndex and yields an empty string.
            while (startIndex <= endIndex) {
                val c = if (isStart) text[endIndex] else text[startIndex]
                if (isStart) {
                    if (c.toInt() <= 32) endIndex-- else break
                } else {
                    if (c.toInt() <= 32) startIndex++ else isStart = true
                }
            }
            text.substring(startIndex, endIndex + 1)
        } else {
            null
        }
        fragment.presenter?.reportOpenChat(openChat, reason, text)
    }

}
