/*
 * A (title, position) callback that holds an activity and the bottom sheet listing the feedback
 * options. Each call passes both values to ShareHelper.sendFeedbackEmail with the activity, then
 * closes that sheet.
 */
package com.tallaza.randomchat.fragment

import app.util.ShareHelper
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sends a feedback email for the chosen option, then closes the bottom sheet.
 */
internal class SendFeedbackEmailAction(private val activity: FragmentActivity,
                                       private val bottomSheet: BottomSheetDialog)
    : (String, Int) -> Unit {

    override fun invoke(title: String, position: Int) {
        // The sheet is dismissed only after the email is sent.
        ShareHelper.sendFeedbackEmail(activity, title, position)
        bottomSheet.dismiss()
    }

}
