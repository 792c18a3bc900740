/*
 * Toolbar navigation handler that closes the info screen when tapped.
 */
package com.tallaza.randomchat.ui.myinfo

import android.view.View

class BackClickListener(private val activity: MyInfoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }

}
