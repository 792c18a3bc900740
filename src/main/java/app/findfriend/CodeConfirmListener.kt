/*
 * Checks a code typed into a dialog's text field against an expected number. confirmCode has the
 * dialog button-listener shape (dialog, which) and ignores which. On a match it bumps the stored
 * search count, closes the dialog and runs the optional callback; any other outcome shows a toast
 * and leaves the dialog open.
 */
package app.findfriend

import android.content.DialogInterface
import android.widget.TextView
import app.base.StringIds
import app.pref.AppPreferences
import app.util.ToastHelper

class CodeConfirmListener
    (private val codeInput: TextView, private val expectedCode: Int, private val onSuccess: (() -> Unit)?
) {

    fun confirmCode(dialogInterface: DialogInterface, which: Int) {
        val codeEntered: Int
        try {
            codeEntered = codeInput.getText().toString().trim { it <= ' ' }.toInt()
        } catch (e: Exception) {
            ToastHelper.showToastRes(StringIds.code_not_number)
            return
        }

        // Checked after parsing, so " 0123 " passes both checks (value 123, trimmed length 4),
        // while "12" parses but is rejected here and "ab" fails as not a number.
        if (codeInput.getText().toString().trim { it <= ' ' }.length < 4) {
            ToastHelper.showToastRes(StringIds.code_length_wrong)
            return
        }

        if (codeEntered == expectedCode) {
            AppPreferences.searchCount++
            dialogInterface.dismiss()
            onSuccess?.invoke()
        } else {
            ToastHelper.showToastRes(StringIds.code_wrong)
        }
    }
}
