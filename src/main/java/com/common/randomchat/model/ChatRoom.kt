/*
 * Holds one chat room's mutable state and makes it Parcelable so Android can pass it between
 * components. The primary constructor takes every field, and the three secondary constructors fill
 * the fields they omit with fixed defaults. The Parcel constructor must read fields in exactly the
 * order that writeToParcel writes them. Enums are stored by ordinal, and CREATOR connects
 * Android's unparceling to the Parcel constructor.
 */
package com.common.randomchat.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ChatRoom(
    var id: Long = 0,
    var friendId: String,
    var friendToken: String? = null,
    var name: String? = null,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var lastReadTime: Long = 0,
    var lastReadMessageId: Long = 0,
    var lastMessage: String? = null,
    var hasLastMessage: Boolean = false,
    var isAlarmEnabled: Boolean = true,
    var isChatting: Boolean = true,
    var gotFriendRequest: Boolean = false,
    var chatRoomState: ChatRoomState = ChatRoomState.Chat,
    var chatRoomType: ChatRoomType? = ChatRoomType.chat,
    var gender: Gender? = Gender.Anyone,
    var image: String? = null,
    var color: Int = 0,
    var sendCount: Int = 0
) : Parcelable {

    /**
     * The value is sent through a parcel as its ordinal, so the writer and the reader need the
     * same constant order.
     */
    enum class ChatRoomState {
        Chat, meOpenChat, youOpenChat,
        meFindFriend, youFindFriend, meReconnect, youReconnect
    }

    enum class ChatRoomType {
        chat, openChat, findFriend
    }

    /**
     * Leaves the fields it does not take at their defaults: id, lastReadTime and sendCount are 0,
     * gotFriendRequest is false, state is Chat, type is chat and gender is Anyone.
     */
    constructor(friendId: String, friendToken: String?, name: String?, createdAt: Date,
                updatedAt: Date, lastMessage: String?, hasLastMessage: Boolean,
                isAlarmEnabled: Boolean, isChatting: Boolean, image: String?, color: Int) : this(
            id = 0, friendId = friendId, friendToken = friendToken, name = name,
            createdAt = createdAt, updatedAt = updatedAt, lastMessage = lastMessage,
            hasLastMessage = hasLastMessage, isAlarmEnabled = isAlarmEnabled,
            isChatting = isChatting, image = image, color = color
    )

    /**
     * Stamps both dates with the current time and starts the room with no last message, alarm on
     * and chatting on.
     */
    constructor(friendId: String, friendToken: String, friendName: String, color: Int)
            : this(friendId, friendToken, friendName, Date(), Date(), null, false, true, true, null, color)

    /**
     * Name and token stay null, color is 0 and createdAt is the current time, while updatedAt
     * comes from the caller.
     */
    constructor(friendId: String, updatedAt: Date, lastMessage: String, hasLastMessage: Boolean)
            : this(friendId, null, null, Date(), updatedAt, lastMessage, hasLastMessage, true, true, null, 0)

    /**
     * friendId is non-null, so writeString never writes null for it and the !! holds for parcels
     * that writeToParcel produced.
     */
    constructor(source: Parcel) : this(
            id = source.readLong(),
            friendId = source.readString()!!,
            friendToken = source.readString(),
            name = source.readString(),
            createdAt = source.readSerializable() as Date?,
            updatedAt = source.readSerializable() as Date?,
            lastReadTime = source.readLong(),
            lastReadMessageId = source.readLong(),
            lastMessage = source.readString(),
            hasLastMessage = source.readInt() == 1,
            isAlarmEnabled = source.readInt() == 1,
            isChatting = source.readInt() == 1,
            gotFriendRequest = source.readInt() == 1,
            chatRoomState = ChatRoomState.values()[source.readInt()],
            chatRoomType = source.readValue(Int::class.java.classLoader)?.let { ChatRoomType.values()[it as Int] },
            gender = source.readValue(Int::class.java.classLoader)?.let { Gender.values()[it as Int] },
            image = source.readString(),
            color = source.readInt(),
            sendCount = source.readInt()
    )

    override fun describeContents() = 0

    /**
     * Booleans go out as 1 or 0, so true becomes 1 and is read back by comparing with 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(friendId)
        writeString(friendToken)
        writeString(name)
        writeSerializable(createdAt)
        writeSerializable(updatedAt)
        writeLong(lastReadTime)
        writeLong(lastReadMessageId)
        writeString(lastMessage)
        writeInt((if (hasLastMessage) 1 else 0))
        writeInt((if (isAlarmEnabled) 1 else 0))
        writeInt((if (isChatting) 1 else 0))
        writeInt((if (gotFriendRequest) 1 else 0))
        writeInt(chatRoomState.ordinal)
        // The nullable enums use writeValue rather than writeInt, so a null survives the round
        // trip.
        writeValue(chatRoomType?.ordinal)
        writeValue(gender?.ordinal)
        writeString(image)
        writeInt(color)
        writeInt(sendCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoom> = object : Parcelable.Creator<ChatRoom> {
            override fun createFromParcel(source: Parcel): ChatRoom = ChatRoom(source)
            override fun newArray(size: Int): Array<ChatRoom?> = arrayOfNulls(size)
        }
    }
}
