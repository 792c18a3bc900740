/*
 * Takes the result of a blocked-sender check for one message payload and, when the sender is not
 * blocked, passes that payload to dispatchData along with the service.
 */
package com.tallaza.randomchat.fcm

class BlockedSenderCallback(private val service: RCFirebaseMessagingService, private val data: Map<String, String>) : (Boolean) -> Unit {
    override fun invoke(isBlocked: Boolean) {
        // A blocked sender's message is dropped; everyone else's is shown.
        if (!isBlocked) {
            RCFirebaseMessagingService.dispatchData(service, data)
        }
    }

}
