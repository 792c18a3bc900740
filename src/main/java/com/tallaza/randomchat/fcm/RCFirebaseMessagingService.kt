/*
 * Receives push messages and new registration tokens. A data message must carry a push type before
 * anything else happens. The sender id is then checked against the friend repository's blocked
 * list: directly when that list is loaded, and through an asynchronous callback when it is not.
 * Only messages from senders who are not blocked reach showNotification, which passes the data to
 * the push handler and then builds a notification that opens the main screen for that sender. A
 * new token is saved in preferences and broadcast locally under the companion's action and extra
 * names.
 */
package com.tallaza.randomchat.fcm

import android.content.Intent
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import app.push.PushHandler
import app.push.PushKeys
import app.util.NotificationHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class RCFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage?) {

        message?.data?.let { data ->

            val userId = data[PushKeys.userIdKey]
            // An empty map, or one without a push type, is dropped before any blocking check.
            if (data.isEmpty() || !data.containsKey(PushKeys.pushTypeKey)) return

            // If the list is not loaded and the message has no sender id, nothing is shown.
            if (FriendRepository.isLoaded()) {

                if (isFromBlockedUser(data)) return

                showNotification(data)

            } else if (userId != null) {

                // The callback shows the notification only when the sender is not blocked.
                FriendRepository.isBlocked(userId, BlockedSenderCallback(this, data))

            }

        }

    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)

        val intent = Intent(getActionName())
        intent.putExtra(getTokenName(), token)
        AppPreferences.token = token
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(intent)
    }

    /**
     * 현재 발송된 메시지가 차단 요청 되었는지 여부를 판별한다.
     */
    fun isFromBlockedUser(data: Map<String, String>): Boolean {
        val userId = data[PushKeys.userIdKey]
        // Null entries in the blocked list are skipped.
        return FriendRepository.getBlockedFriends().any { it != null && it.id == userId }
    }

    private fun showNotification(data: Map<String, String>) {
        PushHandler.handlePush(data)
        // The push handler has already run at this point, so a message without a sender id is
        // still handled but gets no notification.
        val openIntent = MainActivity.createIntent(userId = data[PushKeys.userIdKey] ?: return)
        NotificationHelper.handlePushMessage(data, openIntent, R.mipmap.ic_launcher)
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"

        fun getActionName() = ACTION_REGISTRATION_COMPLETE
        fun getTokenName() = EXTRA_FCM_TOKEN

        private var ACTION_REGISTRATION_COMPLETE = "action.registration.complete"
        private var EXTRA_FCM_TOKEN = "FCM_TOKEN"

        /**
         * Lets code outside the class call the private showNotification.
         */
        fun dispatchData(service: RCFirebaseMessagingService, data: Map<String, String>) {
            service.showNotification(data)
        }

    }

}
