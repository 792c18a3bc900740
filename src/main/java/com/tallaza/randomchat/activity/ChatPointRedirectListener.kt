/*
 * Dialog click callback that opens the point screen from ChatActivity through
 * PointActivity.createIntent; the dialog and the pressed button are ignored, so any button does
 * the same.
 */
package com.tallaza.randomchat.activity

import android.content.DialogInterface

class ChatPointRedirectListener(private val activity: ChatActivity) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onConfirm(dialog, which)
    }

    fun onConfirm(dialog: DialogInterface, which: Int) {
        activity.startActivity(PointActivity.createIntent(activity))
    }
}
