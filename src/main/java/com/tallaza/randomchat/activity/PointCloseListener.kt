/*
 * Finishes PointActivity whenever the bound view is clicked.
 */
package com.tallaza.randomchat.activity

import android.view.View

class PointCloseListener(private val activity: PointActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
