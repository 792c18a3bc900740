package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import app.chat.roomcache.FriendRepository
import com.common.randomchat.model.Friend

/**
 * A null friend deletes nothing.
 */
internal class ReportFriendDialogAction(private val friend: Friend?) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog1: DialogInterface, which: Int) {
        friend?.id?.let { FriendRepository.deleteFriend2(it) }
    }
}
