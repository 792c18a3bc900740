package com.tallaza.randomchat.fcm

class TokenCheckCallback(private val service: RCFirebaseMessagingService, private val data: Map<String, String>) : (Boolean) -> Unit {
    override fun invoke(isFriend: Boolean) {
        // A friend's message is dropped; only non-friends get a notification.
        if (!isFriend) {
            RCFirebaseMessagingService.dispatchData(service, data)
        }
    }

}
