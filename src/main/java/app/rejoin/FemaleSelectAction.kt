/*
 * Tap handler for the female option in the gender dialog. It records Gender.Female on the
 * activity, puts the female label in the gender field and enables start. It then dismisses the
 * dialog, which unbinds it through GenderDialogDismissListener.
 */
package app.rejoin

import android.widget.Button
import android.widget.TextView
import app.base.ResourceIds
import app.base.StringIds
import com.common.randomchat.model.Gender

internal class FemaleSelectAction(protected val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        onFemaleSelected()
    }

    fun onFemaleSelected() {
        activity.selectedGender = Gender.Female
        activity.findViewById<TextView>(ResourceIds.gender).text = (activity.getString(StringIds.female))
        activity.findViewById<Button>(ResourceIds.start).isEnabled = true
        activity.genderDialog?.dismiss()
    }
}
