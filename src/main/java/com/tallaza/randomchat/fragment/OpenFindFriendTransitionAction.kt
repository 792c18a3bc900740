/*
 * Starts FindNewFriendActivity with a scene transition whose shared element comes from the owner's
 * binding, named by transition_find_friend. It does nothing when the fragment has no activity and
 * throws if the binding or that element is null.
 */
package com.tallaza.randomchat.fragment

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.FindNewFriendActivity

internal class OpenFindFriendTransitionAction(private val owner: FriendListFragment) : () -> Unit {

    override fun invoke() {
        val fragmentActivity = owner.getActivity() ?: return
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragmentActivity, owner.binding?.x!!, owner.getString(R.string.transition_find_friend))
        ContextCompat.startActivity(fragmentActivity, Intent(fragmentActivity, FindNewFriendActivity::class.java), options.toBundle())
    }
}
