/*
 * Closes the block-friend list screen by finishing its activity on any click.
 */
package com.tallaza.randomchat.activity

import android.view.View

class BlockFriendListCloseListener(private val activity: BlockFriendListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
