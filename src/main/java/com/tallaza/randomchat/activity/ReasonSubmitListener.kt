package com.tallaza.randomchat.activity

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.ReportReasonBaseBinding

class ReasonSubmitListener(private val activity: ChatActivity, private val binding: ReportReasonBaseBinding?, private val view: View) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onSubmit(dialog, which)
    }

    fun onSubmit(dialog: DialogInterface, which: Int) {
        // Report type code for the checked reason; anything unmatched counts as "other" (5)
        val status = when (binding?.reasonGroup?.checkedRadioButtonId) {
            R.id.reason_ad -> 0
            R.id.reason_sexual -> 1
            R.id.reason_bot -> 3
            R.id.reason_no_reason -> 4
            R.id.reason_etc -> 5
            R.id.reason_fake_gender -> 6
            else -> 5
        }
        // With no reason checked, the "other" button stands in, matching the type above.
        val checkedId = binding?.reasonGroup?.checkedRadioButtonId ?: -1
        val radioButton = view.findViewById<View>(if (checkedId == -1) R.id.reason_etc else checkedId) as RadioButton
        // Only type 5 includes the typed text, as "[label - text]". Other types send just
        // "[label]".
        var reason = if (status == 5) {
            "[" + radioButton.getText() + " - " + binding?.reasonDirectInput?.text + "]"
        } else {
            "[" + radioButton.getText() + "]"
        }
        val adapter = ChatActivity.getMessageAdapterOf(activity)
        val lastMessage = adapter?.getLastYouText() ?: ""
        // The partner's last message, if any, is added as a second part, e.g. "[label][hi]".
        if (!TextUtils.isEmpty(lastMessage)) {
            reason += "[$lastMessage]"
        }
        // A missing language is sent as an empty string.
        ChatActivity.reportUser(activity, ChatActivity.getLocaleLanguageOf(activity) ?: "", status, reason)
    }
}
