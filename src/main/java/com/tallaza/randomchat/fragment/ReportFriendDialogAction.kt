package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import app.chat.roomcache.FriendRepository
import com.common.randomchat.model.Friend

/**
 * A null friend throws.
 */
internal class ReportFriendDialogAction(private val friend: Friend?) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog1: DialogInterface, which: Int) {
        FriendRepository.deleteFriend2(friend?.id!!)
    }
}
