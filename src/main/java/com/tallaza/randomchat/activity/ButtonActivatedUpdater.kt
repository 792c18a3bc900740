/*
 * Sets the delete button's activated state to whether the button's own text is empty.
 */
package com.tallaza.randomchat.activity

internal class ButtonActivatedUpdater(private val activity: SignOutActivity) : () -> Unit {
    override fun invoke() {
        activity.binding?.deleteButton?.apply { isActivated = activity.binding?.deleteButton?.text?.length == 0 }
    }
}
