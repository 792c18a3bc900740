/*
 * Turns the key-value data of an incoming push into local chat state: handlePush reads the push
 * type and hands the map to one handler per type. The handlers look up or build a ChatRoom through
 * ChatRoomCache and FriendRepository, update its preview, state and gender, save it, store the
 * received ChatMessage through ChatMessageDao and, for several types, post an event on EventBus
 * for the screens. A message from a sender with neither a room nor a saved friend is not stored
 * but sent to the reportMacro API. A push without a userId entry is dropped before its type is
 * checked.
 */
package app.push

import android.text.TextUtils
import app.base.AppRuntime
import app.R
import app.chat.database.ChatMessageDao
import app.pref.AppPreferences
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.chat.model.ChatRoomHolder
import app.chat.model.EventBus
import app.chat.model.MatchEndEvent
import app.chat.model.PartnerChatRoom
import app.chat.model.PartnerHolder
import app.chat.model.PartnerId
import app.chat.model.PartnerLabel
import app.event.TypingSignal
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.ChatMessage
import com.common.randomchat.model.ChatMessage.MessageType
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.ChatRoom.ChatRoomState
import com.common.randomchat.model.ChatRoom.ChatRoomType
import com.common.randomchat.model.Friend
import com.common.randomchat.model.Gender
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import com.common.randomchat.model.ReportMacro
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date

object PushHandler {
    /**
     * Every branch needs a userId entry. A type value that matches none of the branches is
     * ignored, and comparisons are exact string equality with the PushKeys constants.
     */
    fun handlePush(data: Map<String, String>) {
        val pushType = data.get(PushKeys.pushTypeKey)
        val opVersionCodeText = data.get("opVersionCode")
        val userId = data.get(PushKeys.userIdKey) ?: return
        if ((PushKeys.connectType == pushType)) {
            // opVersionCode stays 0 when the push has no opVersionCode entry; otherwise the text
            // is read as a decimal Int, e.g. "42" gives 42.
            var opVersionCode = 0

            if ((opVersionCodeText != null)) {
                opVersionCode = (opVersionCodeText.toInt())
            }
            handleConnect(data, opVersionCode)
        } else if ((PushKeys.chatType == pushType)) {
            // Any exception raised while building or storing a text message is caught here and
            // discarded.
            try {
                val message = data.get(PushKeys.messageKey) ?: return
                handleMessageReceived(
                    userId, ChatMessage(
                        MessageType.YouText, message, false
                    ), data
                )
            } catch (e: Exception) {
            }
        } else if ((PushKeys.imageType == pushType)) {
            val imageUrl = data.get(PushKeys.imageUrlKey) ?: return
            handleMessageReceived(
                userId, ChatMessage(
                    MessageType.YouImage, imageUrl, null, false
                ), data
            )
        } else if ((PushKeys.disconnectType == pushType)) {
            // A disconnect also needs meToken; both values go into a PartnerLabel for
            // handleChatEnd.
            val meToken = data.get(PushKeys.meTokenKey) ?: return
            handleChatEnd(PartnerLabel(meToken, userId))
        } else if ((PushKeys.typingType == pushType)) {
            // A typing push reads no further entries; it only posts a TypingSignal.
            EventBus.post(TypingSignal())
        } else if ((PushKeys.audioType == pushType)) {
            val audioUrl = data.get(PushKeys.audioUrlKey) ?: return
            handleMessageReceived(
                userId, ChatMessage(
                    MessageType.YouVoice, audioUrl, null, false
                ), data
            )
        } else if ((PushKeys.videoType == pushType)) {
            val videoUrl = data.get(PushKeys.videoUrlKey) ?: return
            val videoMessage = ChatMessage(
                MessageType.YouVideo, videoUrl, null, false
            )
            // The thumbnail is null when the push has no thumbnailUrl entry.
            videoMessage.thumbnail = (data.get(PushKeys.thumbnailUrlKey))
            handleMessageReceived(userId, videoMessage, data)
        } else if ((PushKeys.friendType == pushType)) {
            handleFriendRequest(data)
        } else if ((PushKeys.friendAcceptType == pushType)) {
            handleFriendAccepted(data)
        } else if ((PushKeys.createOpenChatType == pushType)) {
            handleOpenChat(userId, data) // 호스트 유저아이디
        } else if ((PushKeys.nicknameSearchType == pushType)) {
            handleFindFriend(userId, data)
        } else if ((PushKeys.chatReconnectType == pushType)) {
            handleReconnect(userId, data)
        }
    }

    /**
     * Completes a friendship only when a room for the sender exists and has a friendId. A Friend
     * is built from the room's friendId, token, name (empty text when the name is null) and color,
     * added to FriendRepository, and PartnerId is posted. Otherwise nothing happens.
     */
    private fun handleFriendAccepted(data: Map<String, String?>) {
        val userId = data.get(PushKeys.userIdKey)
        if (userId != null) {
            val chatRoom = ChatRoomCache.getRoomByFriendId(userId)
            if (chatRoom != null) {
                val friendId = chatRoom.friendId
                if (friendId != null) {
                    val friend = Friend(
                        friendId, chatRoom.friendToken, chatRoom.name ?: "", true, chatRoom.color
                    )
                    FriendRepository.addFriend(friend)
                    EventBus.post(PartnerId(userId))
                }
            }
        }
    }

    /**
     * Marks a friend request only on a room that is still chatting; a request for a missing or
     * ended room is dropped without any event. The flag is saved through updateRoom before
     * PartnerHolder is posted.
     */
    private fun handleFriendRequest(data: Map<String, String?>) {
        val userId = data.get(PushKeys.userIdKey)
        if (userId != null) {
            val chatRoom = ChatRoomCache.getRoomByFriendId(userId)
            if ((chatRoom != null) && chatRoom.isChatting) {
                chatRoom.gotFriendRequest = true
                ChatRoomCache.updateRoom(chatRoom)
                EventBus.post(PartnerHolder(userId))
            }
        }
    }

    // 상대가 내 아이디를 검색하여 채팅을 새로 시작하는 경우
    private fun handleFindFriend(userId: String, data: Map<String, String?>) {
        // Needs both message and nickName; if either is missing, nothing is stored. Unlike
        // handleReconnect, no event is posted after the room is saved.
        val message = data.get(PushKeys.messageKey)
        if (message != null) {
            val chatMessage = ChatMessage(MessageType.YouText, message, false)
            val nickName = data.get(PushKeys.nickNameKey)
            if (nickName != null) {
                val friend = Friend(userId, null, nickName, true, ChatRoomCache.randomProfileColor())
                friend.profileUrl = (data.get(PushKeys.profileUrlKey))
                // The Friend built here gets a random profile color. The room that
                // getRoomForFriend returns, if any, is marked as a find-friend chat with the
                // message as its preview.
                var chatRoom = ChatRoomCache.getRoomForFriend(friend)
                if (chatRoom != null) {
                    chatRoom.updatedAt = (Date())
                    chatRoom.lastMessage = (toPreviewText(chatMessage))
                    chatRoom.hasLastMessage = true
                    chatRoom.chatRoomState = (ChatRoomState.youFindFriend)
                    chatRoom.chatRoomType = (ChatRoomType.findFriend)
                    chatRoom.isChatting = (true)
                    chatRoom.gender = (parseGender(data.get(PushKeys.genderKey)))
                    ChatRoomCache.updateRoom(chatRoom)
                    ChatMessageDao.instance
                        .insertMessage(chatRoom.id, chatRoom.friendId, chatMessage, true)
                }
            }
        }
    }

    // 오픈 채팅을 오픈한 경우
    private fun handleOpenChat(userId: String, data: Map<String, String?>) {
        // Same steps as handleFindFriend, except that the room gets the open-chat state and type.
        val message = data.get(PushKeys.messageKey)
        if (message != null) {
            val chatMessage = ChatMessage(MessageType.YouText, message, false)
            val nickName = data.get(PushKeys.nickNameKey)
            if (nickName != null) {
                val friend = Friend(userId, null, nickName, true, ChatRoomCache.randomProfileColor())
                friend.profileUrl = (data.get(PushKeys.profileUrlKey))
                var chatRoom = ChatRoomCache.getRoomForFriend(friend)
                if (chatRoom != null) {
                    chatRoom.updatedAt = (Date())
                    chatRoom.lastMessage = (toPreviewText(chatMessage))
                    chatRoom.hasLastMessage = true
                    chatRoom.chatRoomState = (ChatRoomState.youOpenChat)
                    chatRoom.chatRoomType = (ChatRoomType.openChat)
                    chatRoom.isChatting = (true)
                    chatRoom.gender = (parseGender(data.get(PushKeys.genderKey)))
                    ChatRoomCache.updateRoom(chatRoom)
                    ChatMessageDao.instance
                        .insertMessage(chatRoom.id, chatRoom.friendId, chatMessage, true)
                }
            }
        }
    }

    /**
     * The room is found by friend id first. Failing that, a saved friend is used, and only then a
     * Friend built from the push's nickName, so nickName is needed only for a sender with neither
     * a room nor a saved friend. Without a message entry nothing happens.
     */
    private fun handleReconnect(userId: String, data: Map<String, String?>) {
        var chatRoom = ChatRoomCache.getRoomByFriendId(userId)
        val message = data.get(PushKeys.messageKey)
        if (message != null) {
            val chatMessage = ChatMessage(MessageType.YouText, message, false)
            if (chatRoom == null) {
                val friend = FriendRepository.getFriend(userId)
                if (friend != null) {
                    chatRoom = ChatRoomCache.getRoomForFriend(friend)
                } else {
                    val nickName = data.get(PushKeys.nickNameKey) ?: return
                    val friend = Friend(userId, null, nickName, true, ChatRoomCache.randomProfileColor())
                    friend.profileUrl = (data.get(PushKeys.profileUrlKey))
                    chatRoom = ChatRoomCache.getRoomForFriend(friend)
                }
            }
            if (chatRoom != null) {
                chatRoom.updatedAt = (Date())
            }

            if (chatRoom != null) {
                chatRoom.lastMessage = (toPreviewText(chatMessage))
            }
            if (chatRoom != null) {
                chatRoom.hasLastMessage = true
            }
            if (chatRoom != null) {
                chatRoom.chatRoomState = (ChatRoomState.youReconnect)
            }
            if (chatRoom != null) {
                // A reconnect always sets the plain chat type, replacing any find-friend or
                // open-chat type the room had.
                chatRoom.chatRoomType = (ChatRoomType.chat)
            }
            if (chatRoom != null) {
                chatRoom.gender = (parseGender(data.get(PushKeys.genderKey)))
            }
            if (chatRoom != null) {
                chatRoom.isChatting = (true)
            }
            if (chatRoom != null) {
                ChatRoomCache.updateRoom(chatRoom)
            }
            if (chatRoom != null) {
                ChatMessageDao.instance
                    .insertMessage(chatRoom.id, chatRoom.friendId, chatMessage, true)
            }
            if (chatRoom != null) {
                // ChatRoomHolder is posted last, after the room and the message have been stored.
                EventBus.post(ChatRoomHolder(chatRoom))
            }
        }
    }

    /**
     * The end is applied only when the label matches no saved friend or a blocked one; for an
     * unblocked friend the method returns at once and posts nothing.
     */
    private fun handleChatEnd(partnerLabel: PartnerLabel) {
        val friend = FriendRepository.getFriend(partnerLabel.label)
        if (!((friend == null) || friend.isBlocked)) {
            return
        }
        // With no room for the label, only the PartnerLabel event below is posted.
        val room = ChatRoomCache.getRoomByFriendId(partnerLabel.label)
        if (room != null) {
            room.isChatting = (false)
            room.updatedAt = (Date())
            // The preview and the end message both read the bundled chat_end text.
            room.lastMessage = (AppRuntime.instance.getString(R.string.chat_end))
            ChatRoomCache.updateRoom(room)
            // The End message carries the current Date and is inserted into the same room as the
            // other received messages.
            val endMessage = ChatMessage(
                MessageType.End,
                AppRuntime.instance.getString(R.string.chat_end),
                null,
                null,
                Date(),
                false
            )
            ChatMessageDao.instance.insertMessage(room.id, room.friendId, endMessage, true)
        }
        // Posted whenever the friend check is passed, whether or not a room was found.
        EventBus.post(partnerLabel)
    }

    /**
     * A new room is accepted only when the sender is not a saved friend and has no room that is
     * still chatting. Otherwise MatchEndEvent is posted and nothing is stored.
     */
    private fun handleConnect(data: Map<String, String?>, opVersionCode: Int) {
        val meToken = data.get(PushKeys.meTokenKey) ?: return
        val userId = data.get(PushKeys.userIdKey) ?: return
        // Without a nickName entry the name is the first eight characters of meToken, e.g. meToken
        // "a1b2c3d4e5f6" gives "a1b2c3d4".
        val nickName = data.get(PushKeys.nickNameKey) ?: meToken.substring(0, 8)


        // True only for a genderSelected value equal to "true" ignoring case: "TRUE" gives true,
        // while a missing entry, "" or "yes" gives false.
        val isGenderSelect = data.get(PushKeys.genderSelectedKey).isNullOrEmpty().not() &&
                data.get(PushKeys.genderSelectedKey).equals("true", ignoreCase = true)

        val currentChatRoom = ChatRoomCache.getRoomByFriendId(userId)
        val friend = FriendRepository.getFriend(userId)

        if ((friend == null) && ((currentChatRoom == null) || !currentChatRoom.isChatting)) {
            // chatCount grows by one for each accepted room, before the room is inserted.
            AppPreferences.chatCount = AppPreferences.chatCount + 1
            val chatRoom = ChatRoom(userId, meToken, nickName, ChatRoomCache.randomProfileColor())
            chatRoom.gender = (parseGender(data.get(PushKeys.genderKey)))
            ChatRoomCache.insertRoom(chatRoom)
            // needConsumePoint is set to the GenderSelect point amount only for a gender-selected
            // match; otherwise it keeps its earlier value.
            if (isGenderSelect) {
                AppPreferences.needConsumePoint =
                    PointProperties.instance.getPoint(PointProperty.Status.GenderSelect)
            }

            // PartnerChatRoom carries meToken, the parsed opVersionCode (0 when absent), the new
            // room and the gender-select flag.
            EventBus.post(PartnerChatRoom(meToken, opVersionCode, chatRoom, isGenderSelect))
        } else {
            EventBus.post(MatchEndEvent())
        }
    }

    /**
     * Stores a received message in the sender's room. A sender with no room and no saved friend
     * gets no room: the message goes to reportMessage and is not stored.
     */
    private fun handleMessageReceived(
        friendId: String, message: ChatMessage, data: Map<String, String?>
    ) {
        // The room lookup by friend id comes first, so a room that exists takes the message even
        // when the sender is not a saved friend.
        var chatRoom = ChatRoomCache.getRoomByFriendId(friendId)
        if (chatRoom == null) {
            val friend = FriendRepository.getFriend(friendId)
            if (friend == null) {
                reportMessage(friendId, message)
                return
            }
            chatRoom = ChatRoomCache.getRoomForFriend(friend)
        }

        if (chatRoom != null) {
            chatRoom.updatedAt = (Date())
        }
        if (chatRoom != null) {
            chatRoom.lastMessage = (toPreviewText(message))
        }
        if (chatRoom != null) {
            chatRoom.hasLastMessage = true
        }
        // Any received message resets the room state to Chat, but isChatting is left as it was,
        // unlike in the find-friend, open-chat and reconnect handlers.
        if (chatRoom != null) {
            chatRoom.chatRoomState = (ChatRoomState.Chat)
        }
        if (chatRoom != null) {
            chatRoom.gender = (parseGender(data.get(PushKeys.genderKey)))
        }
        if (chatRoom != null) {
            ChatRoomCache.updateRoom(chatRoom)
        }
        if (chatRoom != null) {
            ChatMessageDao.instance
                .insertMessage(chatRoom.id, chatRoom.friendId, message, true)
        }
    }

    /**
     * Sends the reportMacro API the text content, or contentUrl when content is null, a flag that
     * is true only for image messages, and the sender's id. Results are observed on the main
     * thread, and none of the handlers acts on the outcome.
     */
    private fun reportMessage(friendId: String, chatMessage: ChatMessage) {
        val observable = ApiProvider.service.reportMacro(
            ReportMacro(
                chatMessage.content ?: chatMessage.contentUrl,
                ChatMessage.MessageType.YouImage == chatMessage.messageType,
                friendId
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeApi {
            onComplete {
                // nothing there
            }
            onThrowable { throwable ->
                // suppress all errors
                true
            }
            onApiError { apiError ->
                // suppress all API errors
                true
            }
        }
    }

    /**
     * Builds the room preview: a text message shows its content, and image, voice and video
     * messages show their localized label in parentheses; any other type, or a null message, gives
     * null.
     */
    private fun toPreviewText(message: ChatMessage?): String? {
        if (message == null) return null

        when (message.messageType) {
            MessageType.YouText -> return message.content
            MessageType.YouImage -> return "(" + AppRuntime.instance.getString(R.string.photo) + ")"
            MessageType.YouVoice -> return "(" + AppRuntime.instance.getString(R.string.voice) + ")"
            MessageType.YouVideo -> return "(" + AppRuntime.instance.getString(R.string.video) + ")"
            else -> return null
        }
    }

    /**
     * Only the exact upper-case values MALE and FEMALE are recognized; null, empty or any other
     * text, such as "male", gives Anyone, so the result is never null despite the nullable return
     * type.
     */
    private fun parseGender(strGender: String?): Gender? {
        if (TextUtils.isEmpty(strGender)) return Gender.Anyone
        when (strGender) {
            "MALE" -> return Gender.Male
            "FEMALE" -> return Gender.Female
            else -> return Gender.Anyone
        }
    }
}
