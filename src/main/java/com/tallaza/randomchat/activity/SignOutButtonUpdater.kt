/*
 * Enables selectReasonText only when editReason holds at least one character, reading the binding
 * through owner.activity on each call; if the binding or that view is missing, nothing changes.
 */
package com.tallaza.randomchat.activity

class SignOutButtonUpdater(private val owner: SignOutReasonHandler) : Function0<Unit> {

    override fun invoke() {
        updateButtonState()
    }

    fun updateButtonState() {
        val sizeCheck = SignOutActivity.getBinding(owner.activity)?.selectReasonText

        if (sizeCheck != null) {

            val length = SignOutActivity.getBinding(owner.activity)?.editReason?.text?.length ?: 0
            sizeCheck.isEnabled = length > 0
        }
    }

}
