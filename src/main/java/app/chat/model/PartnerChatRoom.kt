/*
 * Pairs a partner token, list position and online state with an optional chat room; only chatRoom
 * is readable.
 */
package app.chat.model

import com.common.randomchat.model.ChatRoom

class PartnerChatRoom(
        private val partnerToken: String,
        private val position: Int,
        val chatRoom: ChatRoom?,
        private val online: Boolean
)
