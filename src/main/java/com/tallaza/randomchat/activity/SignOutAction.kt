/*
 * Callback that asks SignOutActivity to show its sign-out dialog for the stored activity.
 */
package com.tallaza.randomchat.activity

class SignOutAction(private val activity: SignOutActivity) : Function0<Unit> {

    override fun invoke() {
        signOut()
    }

    fun signOut() {
        SignOutActivity.callShowSignOutDialog(activity)
    }
}
