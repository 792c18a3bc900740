/*
 * Dialog click callback that calls SignOutActivity.callSubmitSignOut, whatever the dialog and
 * button passed in.
 */
package com.tallaza.randomchat.activity

import android.content.DialogInterface

class SignOutDialogListener(private val activity: SignOutActivity) : Function2<DialogInterface, Int, Unit> {

    override fun invoke(dialog: DialogInterface, which: Int) {
        onDialogConfirm(dialog, which)
    }

    fun onDialogConfirm(dialog: DialogInterface, which: Int) {
        SignOutActivity.callSubmitSignOut(activity)
    }
}
