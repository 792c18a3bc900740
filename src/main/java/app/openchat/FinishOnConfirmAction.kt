/*
 * Dialog button callback that closes the open-chat screen, whatever button index it receives.
 */
package app.openchat

import android.content.DialogInterface

class FinishOnConfirmAction(private val activity: AddOpenChatActivity2) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialog1: DialogInterface, which: Int) {
        activity.finish()
    }
}
