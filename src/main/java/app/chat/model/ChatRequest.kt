/*
 * Describes one chat packet whose kind is fixed at construction, while friend id, token, nickname
 * and message stay null until set one by one or all together by the secondary constructor.
 */
package app.chat.model

class ChatRequest(val type: PacketType) {

    var friendId: String? = null
    var token: String? = null
    var nickName: String? = null
    /**
     * Nullable but starts as false rather than null, and the secondary constructor leaves it
     * unchanged.
     */
    var connected: Boolean? = false
    var chatMessage: String? = null

    constructor(type: PacketType, friendId: String, token: String, nickName: String, chatMessage: String) : this(type) {
        this.friendId = friendId
        this.token = token
        this.nickName = nickName
        this.chatMessage = chatMessage
    }

    enum class PacketType {
        Connect,
        Chat,
        Disconnect,
        Type
    }
}
