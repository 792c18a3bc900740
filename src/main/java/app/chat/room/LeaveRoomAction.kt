package app.chat.room

import android.content.DialogInterface
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.util.DeviceInfo
import app.util.MarketLauncher
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Disconnect

class LeaveRoomAction(
    private val chatActivity: ChatRoomActivity,
    private val room: ChatRoom?
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onConfirm(dialog, which)
    }

    fun onConfirm(dialog: DialogInterface, which: Int) {
        // Outside an active chat there is no partner to notify, so the room is just removed.
        if (!chatActivity.isChatting) {
            ChatRoomCache.deleteRoom(room)
            chatActivity.finish()
            return
        }
        // Only a partner who is not a friend gets a disconnect notice
        if (FriendRepository.getFriend(room?.friendId) == null) {
            val deviceId = DeviceInfo.getDeviceId(chatActivity)
            val friendId = chatActivity.friendId
            // The notice is skipped without any message when the sender, device id or friend id
            // is missing; the room is still deleted and the screen closed.
            if (chatActivity.messageSender != null && deviceId != null && friendId != null) {
                val disconnect =
                    Disconnect(
                        null, friendId, deviceId,
                        MarketLauncher.getVersionCode()
                    )
                chatActivity.messageSender?.disconnect(disconnect)
            }
        }
        ChatRoomCache.deleteRoom(room)
        chatActivity.finish()
    }
}
