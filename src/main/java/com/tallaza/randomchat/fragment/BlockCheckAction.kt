/*
 * Decides what to do before a new random chat starts. The room limit check comes first, then the
 * user's block count is compared with two thresholds from Properties, and otherwise a random code
 * is loaded.
 */
package com.tallaza.randomchat.fragment

import app.pref.AppPreferences
import com.common.randomchat.model.Properties

class BlockCheckAction(private val owner: ChatRoomFragment) : () -> Unit {

    override fun invoke() {
        checkBlockStatus()
    }

    private fun checkBlockStatus() {
        // When checkMaxRoomCount returns true, the check ends here with no dialog and no code
        // load.
        if (owner.checkMaxRoomCount()) {
            return
        }

        val user = AppPreferences.user
        when {
            // The intercept threshold is tested before the alert threshold, so a count that
            // reaches both shows the block dialog. The report dialog appears only while
            // AppPreferences says its alert has not been shown. A null user always falls through
            // to loadRandomCode.
            user != null && user.blockCount >= Properties.instance.reportInterceptCount -> owner.showBlockDialog()
            user != null && user.blockCount >= Properties.instance.reportAlertCount && !AppPreferences.isShowReportAlert -> {
                owner.showReportDialog()
            }
            else -> owner.loadRandomCode()
        }
    }
}
