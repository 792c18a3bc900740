package app.rejoin

import android.widget.EditText
import app.base.ResourceIds
import app.util.KeyboardUtil

internal class GenderClickAction(protected val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        onGenderClicked()
    }

    fun onGenderClicked() {
        // The nickname keyboard is closed before the gender sheet opens.
        KeyboardUtil.hideKeyboard(activity.findViewById<EditText>(ResourceIds.nick_name))
        activity.showGenderDialog()
    }
}
