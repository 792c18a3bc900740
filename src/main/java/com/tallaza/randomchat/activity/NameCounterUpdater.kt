/*
 * Writes the name field's current length over 50 into the counter text, for example "12/50".
 */
package com.tallaza.randomchat.activity

class NameCounterUpdater(private val activity: ModifyNameActivity) : () -> Unit {
    override fun invoke() {
        ModifyNameActivity.getBinding(activity)?.rightText?.setText(
            ModifyNameActivity.getBinding(activity)?.editField?.getText()?.length.toString() + "/50")
    }
}
