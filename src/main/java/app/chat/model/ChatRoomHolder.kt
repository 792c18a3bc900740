/*
 * Wraps a ChatRoom in a private field with no accessor.
 */
package app.chat.model

import com.common.randomchat.model.ChatRoom

class ChatRoomHolder(
        private val chatRoom: ChatRoom
)
