/*
 * Shows the free-text reason input only while reason_etc is checked. Any other id, including -1
 * when the group is cleared, hides it with GONE.
 */
package app.openchat

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import app.R

internal class ReasonRadioListener(private val reasonInput: EditText) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.reason_etc) {
            reasonInput.visibility = View.VISIBLE
        } else {
            reasonInput.visibility = View.GONE
        }
    }
}
