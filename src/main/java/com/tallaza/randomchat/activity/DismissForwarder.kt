package com.tallaza.randomchat.activity

import android.content.DialogInterface
import app.ui.binding.RecyclerListBinding

/**
 * Unbinds the sheet's list binding on every dismissal, whichever dialog caused it.
 */
class DismissForwarder(private val host: RecyclerListBinding) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        host.unbind()
    }
}
