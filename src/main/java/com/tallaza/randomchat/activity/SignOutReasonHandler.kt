/*
 * Handles a choice in the sign-out reason sheet. It stores the reason on the activity, marks it in
 * the adapter, shows its text on the delete button, and finally closes the sheet.
 */
package com.tallaza.randomchat.activity

import android.view.View
import app.chat.util.SignOutReasonAdapter
import app.ui.util.onTextChanged
import app.ui.util.showKeyboard
import com.common.randomchat.model.SignOutReason
import com.google.android.material.bottomsheet.BottomSheetDialog

class SignOutReasonHandler(
    internal val activity: SignOutActivity,
    private val adapter: SignOutReasonAdapter,
    private val bottomSheet: BottomSheetDialog
) : (SignOutReason) -> Unit {
    override fun invoke(reason: SignOutReason) {
        SignOutActivity.setReason(activity, reason)
        adapter.setSelectedReason(reason)
        SignOutActivity.getBinding(activity)?.deleteButton?.setText(reason.reasonString)
        // The ETC type shows the free-text field, focuses it, raises the keyboard and watches its
        // text through SignOutButtonUpdater.
        if (reason.type == SignOutReason.ETC_TYPE) {
            SignOutActivity.getBinding(activity)?.editReason?.setVisibility(View.VISIBLE)
            SignOutActivity.getBinding(activity)?.editReason?.requestFocus()
            SignOutActivity.getBinding(activity)?.editReason?.showKeyboard()
            SignOutActivity.getBinding(activity)?.editReason?.onTextChanged(SignOutButtonUpdater(this))
        } else {
            // For every other type the free-text field is hidden and the select-reason text is
            // enabled.
            SignOutActivity.getBinding(activity)?.editReason?.setVisibility(View.GONE)
            SignOutActivity.getBinding(activity)?.selectReasonText?.setEnabled(true)
        }
        // The sheet is dismissed only after the activity and adapter have been updated.
        bottomSheet.dismiss()
    }
}
