/*
 * Holds the sign-out activity so that any view using this listener ends that screen through
 * finish.
 */
package com.tallaza.randomchat.activity

import android.view.View

/**
 * A click closes the sign-out screen, whichever view was clicked.
 */
internal class SignOutCloseListener(private val activity: SignOutActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
