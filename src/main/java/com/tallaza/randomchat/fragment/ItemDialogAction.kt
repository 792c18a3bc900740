/*
 * Dialog click handler that starts ItemActivity through the owner fragment, with the intent built
 * from the given activity; the dialog and button index are ignored.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.tallaza.randomchat.activity.ItemActivity

internal class ItemDialogAction(private val owner: FriendListFragment, private val activity: FragmentActivity) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        owner.startActivity(ItemActivity.createIntent(activity))
    }

}
