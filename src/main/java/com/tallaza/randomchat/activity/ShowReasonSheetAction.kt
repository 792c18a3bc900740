/*
 * Lets the sign-out activity's reason sheet be passed wherever a plain no-argument callback is
 * expected.
 */
package com.tallaza.randomchat.activity

/**
 * Delegates only to showReasonSheet on the sign-out activity.
 */
internal class ShowReasonSheetAction(private val activity: SignOutActivity): () -> Unit {
    override fun invoke() {
        activity.showReasonSheet()
    }
}
