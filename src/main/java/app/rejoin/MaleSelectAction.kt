/*
 * Tap handler for the male option in the gender dialog. It records Gender.Male on the activity,
 * puts the male label in the gender field and enables start. It then dismisses the dialog, which
 * also unbinds it.
 */
package app.rejoin

import android.widget.Button
import android.widget.TextView
import app.base.ResourceIds
import app.base.StringIds
import com.common.randomchat.model.Gender

internal class MaleSelectAction(protected val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        onMaleSelected()
    }

    fun onMaleSelected() {
        activity.selectedGender = Gender.Male
        activity.findViewById<TextView>(ResourceIds.gender).text = (activity.getString(StringIds.male))
        activity.findViewById<Button>(ResourceIds.start).isEnabled = true
        activity.genderDialog?.dismiss()
    }
}
