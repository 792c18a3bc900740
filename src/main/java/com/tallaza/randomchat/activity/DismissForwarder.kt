package com.tallaza.randomchat.activity

import android.content.DialogInterface
import app.ui.binding.RecyclerListBinding

/**
 * Forwards every dismissal to onDismissed, whichever dialog caused it.
 */
class DismissForwarder(private val host: RecyclerListBinding) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        host.onDismissed()
    }
}
