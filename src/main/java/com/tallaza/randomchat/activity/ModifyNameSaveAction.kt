/*
 * Reads the name field, trims it, and saves it through ModifyNameActivity; an empty result shows a
 * toast asking for a name.
 */
package com.tallaza.randomchat.activity

import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.ToastHelper

class ModifyNameSaveAction(private val activity: ModifyNameActivity) : () -> Unit {
    override fun invoke() {
        var name: String = ModifyNameActivity.getBinding(activity)?.editField?.getText().toString()
        // Because of the trim, a name made only of spaces, such as "   ", counts as empty.
        name = name.trim()
        if (name.isEmpty()) {
            ToastHelper.showMessage(R.string.enter_name)
            return
        }
        ModifyNameActivity.saveNameFor(activity, name)
    }
}
