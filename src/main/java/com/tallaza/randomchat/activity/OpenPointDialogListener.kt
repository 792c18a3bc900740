/*
 * Dialog button callback that opens the point screen from the language point activity, whichever
 * button was pressed.
 */
package com.tallaza.randomchat.activity

import android.content.DialogInterface

internal class OpenPointDialogListener(private val activity: LanguagePointActivity) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        activity.startActivity(with(activity) { PointActivity.createIntent(this) })
    }
}
