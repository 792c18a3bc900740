package app.callback

/**
 * Read-only view of a chat room; name, friend id and token may be null.
 */
interface ChatRoomInfo {
    fun getName(): String?
    fun getFriendId(): String?
    fun getToken(): String?
    fun getColor(): Int
}
