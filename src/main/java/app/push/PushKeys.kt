/*
 * Holds the data-map keys and push-type values that PushHandler matches against the data of an
 * incoming push.
 */
package app.push

object PushKeys {
    /**
     * handlePush reads the entry under this key and compares it by exact, case-sensitive equality
     * with the type values below.
     */
    val pushTypeKey = "pushType"

    /**
     * 빈방
     *
     */
    val connectType = "connect"
    val disconnectType = "disconnect"
    val chatType = "chat"
    val noticeType = "notice"

    val imageType = "image"
    val audioType = "audio"
    val videoType = "video"
    val typingType = "typing"
    val friendType = "friend"
    val friendAcceptType = "friendAccept"
    val createOpenChatType = "createOpenChatMessage"
    val nicknameSearchType = "nicknameSearchMessage"
    val chatReconnectType = "chatReconnect"

    /**
     * Names of entries in the push data; each handler reads only the entries it needs.
     */
    val userIdKey = "userId"
    val meTokenKey = "meToken"
    val genderSelectedKey = "genderSelected"
    val nickNameKey = "nickName"
    val profileUrlKey = "profileUrl"
    private val opponentTokenKey = "oppenentToken"
    val messageKey = "message"

    private val uuidKey = "uuid"
    val imageUrlKey = "imageUrl"
    val audioUrlKey = "audioUrl"
    val videoUrlKey = "videoUrl"
    val thumbnailUrlKey = "thumbnailUrl"
    val genderKey = "gender"
}
