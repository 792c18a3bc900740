/*
 * Shows the free-text reason field only while the "etc" reason is checked. Any other id, including
 * -1 when the group is cleared, hides it, and a null binding makes this a no-op.
 */
package com.tallaza.randomchat.activity

import android.view.View
import android.widget.RadioGroup
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.ReportReasonBaseBinding

class ReasonRadioListener(private val binding: ReportReasonBaseBinding?) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        binding?.reasonDirectInput?.setVisibility(if (checkedId == R.id.reason_etc) View.VISIBLE else View.GONE)
    }
}
