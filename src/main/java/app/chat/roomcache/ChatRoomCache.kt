/*
 * Keeps chat rooms in memory and writes every change through to ChatRoomDao. Reads check roomMap
 * first and fall back to the DAO, and cache() uses putIfAbsent, so the first instance stored for
 * an id is the one returned. Writes go to the database first, then the map, then the event bus, so
 * the map is already updated when a ChangeEvent is posted. loadRooms is the only asynchronous
 * path; the other methods call the DAO on the caller's thread.
 */
package app.chat.roomcache

import androidx.core.content.ContextCompat
import app.base.AppResources
import app.base.AppRuntime
import app.chat.database.ChatMessageDao
import app.chat.database.ChatRoomDao
import app.chat.model.ChangeEvent
import app.chat.model.EventBus
import com.common.randomchat.exception.DAOException
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Friend
import com.crashlytics.android.Crashlytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Random
import java.util.concurrent.ConcurrentHashMap

/**
 * Chat rooms held for the whole process, keyed by room id, over ChatRoomDao. Lookups that miss
 * the cache read the database and cache the row. Every insert, update and delete posts a
 * ChangeEvent with the room id.
 */
object ChatRoomCache {
    /**
     * Keyed by ChatRoom.id. A ConcurrentHashMap lets the main-thread callback in loadRooms and
     * synchronous callers on other threads use it together.
     */
    private val roomMap: ConcurrentHashMap<Long, ChatRoom> = ConcurrentHashMap()
    /**
     * Used only by randomProfileColor to pick an index into profileColors.
     */
    private val random = Random()

    /**
     * Colour resource ids, not colour values; randomProfileColor resolves the chosen id with
     * ContextCompat.getColor.
     */
    private val profileColors = intArrayOf(
            AppResources.profile_color_0,
            AppResources.profile_color_1,
            AppResources.profile_color_2,
            AppResources.profile_color_3,
            AppResources.profile_color_4,
            AppResources.profile_color_5,
            AppResources.profile_color_6,
            AppResources.profile_color_7,
            AppResources.profile_color_8,
            AppResources.profile_color_9
    )

    /**
     * Reads every room on the io scheduler, then runs callback on the main thread. Rooms already
     * cached keep their instance.
     */
    fun loadRooms(callback: Runnable?) {
        // fromCallable defers the DAO read until subscription, and subscribeOn moves that read to
        // the io scheduler.
        Observable.fromCallable { ChatRoomDao.instance.getAllChatRooms() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    list.forEach { roomMap.putIfAbsent(it.id, it) }
                    // The callback runs only on success; on a DAO failure it is never called, and
                    // the error is wrapped in DAOException and logged to Crashlytics.
                    callback?.run()
                }, { Crashlytics.logException(DAOException(it)) })
    }

    /**
     * Newest first by updatedAt.
     */
    fun getRoomListCopy(): List<ChatRoom> {
        // Returns a new sorted list that callers can hold while the map changes; a room updated at
        // 10:05 comes before one updated at 09:30.
        return roomMap.values.sortedByDescending { it.updatedAt }
    }

    fun getRoomById(id: Long): ChatRoom? {
        // A miss reads the DAO synchronously; a missing row returns null and nothing is cached.
        return roomMap[id] ?: ChatRoomDao.instance.getChatRoomById(id)?.let { cache(it) }
    }

    fun getRoomByFriendId(friendId: String?): ChatRoom? {
        // A null friendId never matches, so null is returned without a database read.
        if (friendId == null) {
            return null
        }
        // The map is keyed by room id, not friendId, so it is scanned; the DAO is queried only
        // when no cached room matches.
        return roomMap.values.firstOrNull { it.friendId == friendId }
                ?: ChatRoomDao.instance.getChatRoomByFriendId(friendId)?.let { cache(it) }
    }

    /**
     * The friend's room, or a new stored room built from the friend. Null only when the insert
     * fails.
     */
    fun getRoomForFriend(friend: Friend): ChatRoom? {
        // An existing room, cached or stored, is returned as is, so repeated calls for the same
        // friend reuse one room.
        getRoomByFriendId(friend.id)?.let { return it }
        val now = Date()
        val room = ChatRoom(friend.id, friend.token, friend.name, now, now, null, false,
                true, true, friend.profileUrl, friend.color)
        insertRoom(room)
        // insertRoom leaves id at -1 when the DAO insert fails, and that becomes a null result
        // here.
        return if (room.id == -1L) null else room
    }

    /**
     * Stores the room synchronously and writes the new row id into room.id (-1 on failure).
     */
    fun insertRoom(room: ChatRoom) {
        // The DAO's return value overwrites any id the caller had set.
        room.id = ChatRoomDao.instance.insertChatRoom(room)
        if (room.id == -1L) {
            // On failure nothing is cached and no event is posted.
            return
        }
        roomMap[room.id] = room
        EventBus.post(ChangeEvent(ChangeEvent.ChangeType.Insert, room.id))
    }

    fun updateRoom(room: ChatRoom) {
        // The DAO result is not read; the passed instance replaces any cached one and an Update
        // event is always posted.
        ChatRoomDao.instance.updateChatRoom(room)
        roomMap[room.id] = room
        EventBus.post(ChangeEvent(ChangeEvent.ChangeType.Update, room.id))
    }

    /**
     * Removes the room and all its messages.
     */
    fun deleteRoom(room: ChatRoom?) {
        // A null room is ignored and no event is posted.
        if (room == null) {
            return
        }
        // The room row and its messages are deleted before the map entry is removed, so the Remove
        // event follows both deletions.
        ChatRoomDao.instance.deleteChatRoom(room)
        ChatMessageDao.instance.deleteMessagesOfRoom(room.id)
        roomMap.remove(room.id)
        EventBus.post(ChangeEvent(ChangeEvent.ChangeType.Remove, room.id))
    }

    /**
     * One of the ten profile colours, resolved to a colour value.
     */
    fun randomProfileColor(): Int {
        // nextInt(10) gives an index from 0 to 9, so each of the ten colours is equally likely.
        return ContextCompat.getColor(AppRuntime.instance, profileColors[random.nextInt(profileColors.size)])
    }

    /**
     * If another caller cached this id first, putIfAbsent returns that room and both callers get
     * the same instance; otherwise it returns null and the new room is returned.
     */
    private fun cache(room: ChatRoom): ChatRoom {
        return roomMap.putIfAbsent(room.id, room) ?: room
    }
}
