/*
 * Closes the name-editing screen when the bound view is clicked.
 */
package com.tallaza.randomchat.activity

import android.view.View

class FinishOnClickListener(private val activity: ModifyNameActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
