/*
 * Dialog listener that goes on to load a random code in the owning ChatRoomFragment, whatever
 * button was pressed.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface

class CancelDialogListener(private val owner: ChatRoomFragment) :
    (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        onDismissClick(dialog, which)
    }

    /**
     * The dialog and which arguments are ignored.
     */
    internal fun onDismissClick(dialog: DialogInterface, which: Int) {
        owner.loadRandomCode()
    }
}
