/*
 * Checks the code typed into a dialog against the expected number and reports the result to the
 * owning ChatRoomFragment as a bot check. An entry that is not a number, or is shorter than four
 * characters, only shows a toast. A match increases the stored chat count, reports success,
 * dismisses the dialog and hides the random code. A mismatch reports failure and shows a toast.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import android.widget.TextView
import app.pref.AppPreferences
import app.util.ToastHelper
import com.tallaza.randomchat.R

/**
 * 입력된 코드를 확인하는 리스너
 */
class RandomCodeConfirmListener(
    private val owner: ChatRoomFragment,
    private val codeInput: TextView,
    private val expectedCode: Int
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        onConfirmCode(dialog, which)
    }

    private fun onConfirmCode(dialog: DialogInterface, which: Int) {
        // Declared outside the try so that the parsed value can be used after the catch block,
        // which returns.
        val code: Int
        try {
            // Whitespace and control characters are trimmed first; a non-numeric entry shows a
            // toast and stops here.
            code = codeInput.text.toString().trim { it <= ' ' }.toInt()
        } catch (e: Exception) {
            ToastHelper.showToastRes(R.string.code_not_number)
            return
        }

        // Length is checked on the text, not the number: "0012" parses to 12 and passes, while
        // "12" is rejected.
        if (codeInput.text.toString().trim { it <= ' ' }.length < 4) {
            ToastHelper.showToastRes(R.string.code_length_wrong)
            return
        }

        if (code == expectedCode) {
            // On a match, the chat count goes up before the passed bot check is reported.
            AppPreferences.chatCount++
            owner.requestBotCheck(true)
            dialog.dismiss()
            owner.hideRandomCode()
        } else {
            // 실패하면 다시 알림
            owner.requestBotCheck(false)
            ToastHelper.showToastRes(R.string.code_wrong)
        }
    }
}
