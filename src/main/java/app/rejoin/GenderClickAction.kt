/*
 * Tap handler for the gender field. It hides the keyboard from the nickname field first, then
 * opens a new gender bottom sheet.
 */
package app.rejoin

import android.widget.EditText
import app.base.ResourceIds
import app.ui.util.hideKeyboard

internal class GenderClickAction(protected val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        onGenderClicked()
    }

    fun onGenderClicked() {
        activity.findViewById<EditText>(ResourceIds.nick_name).hideKeyboard()
        activity.showGenderDialog()
    }
}
