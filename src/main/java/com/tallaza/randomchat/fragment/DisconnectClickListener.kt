/*
 * Dialog listener that deletes a chat room from ChatRoomCache. When the partner is not a saved
 * friend and the room is still chatting, it first asks the presenter to disconnect, sending the
 * device id and the app version code.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import android.text.TextUtils
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.util.DeviceInfo
import app.util.MarketLauncher
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Disconnect
import com.tallaza.randomchat.RCApplication

class DisconnectClickListener(private val owner: ChatRoomFragment, private val room: ChatRoom) :
    (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        onDisconnectClick(dialog, which)
    }

    internal fun onDisconnectClick(dialog: DialogInterface, which: Int) {
        val friend = FriendRepository.getFriend(room.friendId)
        // The !! throws if DeviceInfo returns null, and then neither the disconnect nor the delete
        // happens.
        val deviceId = DeviceInfo.getDeviceId(RCApplication.instance)!!
        // A disconnect is sent only for a non-friend with a non-empty friendId, in a room that is
        // chatting, while a presenter exists. For a saved friend, the room is only removed from
        // the cache.
        if (friend == null && owner.presenter != null && !TextUtils.isEmpty(room.friendId) && room.isChatting) {
            owner.presenter?.disconnect(Disconnect(null, room.friendId, deviceId, MarketLauncher.getVersionCode()))
        }
        // Runs whether or not a disconnect was sent.
        ChatRoomCache.deleteRoom(room)
    }
}
