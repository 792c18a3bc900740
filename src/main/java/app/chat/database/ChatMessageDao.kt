/*
 * Stores chat messages as rows tied to a chat room. Each row holds the message serialized by Gson,
 * plus the friend id, the creation time and an end flag. Inserts run on RxJava's single shared
 * thread and can post an Insert ChatEvent once the row id is known. Deletes go through background
 * threads and match chat_room_id, or _id for a single message. Reads are paged through
 * LoadMessagesCallable, which getMessages wraps in an Observable.
 */
package app.chat.database

import android.content.ContentValues
import android.text.TextUtils
import app.chat.model.ChatEvent
import app.chat.model.EventBus
import com.common.randomchat.exception.DAOException
import com.common.randomchat.model.ChatMessage
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class ChatMessageDao : BaseDao() {


    /**
     * Public getters expose the column names, so LoadMessagesCallable builds its query from the
     * same strings this class writes with.
     */
    companion object ChatMessageColumns {

        private val ID_COLUMN = "_id"
        private val CHAT_ROOM_ID_COLUMN = "chat_room_id"
        private val FRIEND_ID_COLUMN = "friend_id"
        private val CREATED_AT_COLUMN = "created_at"
        private val IS_END_COLUMN = "is_end"
        private val JSON_COLUMN = "json"

        // 20 minutes
        private const val CACHE_TTL_MS = 1200000L

        val instance = ChatMessageDao()

        val chatRoomIdColumn: String
            get() = CHAT_ROOM_ID_COLUMN

        val createdAtColumn: String
            get() = CREATED_AT_COLUMN

        val friendIdColumn: String
            get() = FRIEND_ID_COLUMN

        val idColumn: String
            get() = ID_COLUMN

        val isEndColumn: String
            get() = IS_END_COLUMN

        val jsonColumn: String
            get() = JSON_COLUMN

    }

    /**
     * Makes BaseDao's update and delete helpers match all messages of a room, not a single row.
     */
    override fun getKeyColumn(): String {
        return CHAT_ROOM_ID_COLUMN
    }

    /**
     * Returns null when friendId is null or empty or the message is missing. created_at is stored
     * as epoch milliseconds or NULL: a message created at Date(1000) gives 1000. is_end is 1 only
     * for MessageType.End.
     */
    private fun toContentValues(chatRoomId: Long, friendId: String?, chatMessage: ChatMessage?): ContentValues? {

        if (TextUtils.isEmpty(friendId) || chatMessage == null) {
            return null
        }

        val contentValues = ContentValues()
        contentValues.put(CHAT_ROOM_ID_COLUMN, chatRoomId)
        contentValues.put(FRIEND_ID_COLUMN, friendId)
        contentValues.put(JSON_COLUMN, Gson().toJson(chatMessage))
        contentValues.put(CREATED_AT_COLUMN, if (chatMessage.createdAt == null) null else chatMessage.createdAt!!.time)
        contentValues.put(IS_END_COLUMN, if (chatMessage.messageType === ChatMessage.MessageType.End) 1 else 0)

        return contentValues
    }

    /**
     * Unlike the other writes here, this runs on the caller's thread and removes every row of the
     * history table.
     */
    fun clearAll() {
        val db = this.writableDb
        db.delete(ChatDatabase.CHAT_HISTORY_TABLE, null, null)
    }

    private fun makeMessagesCallable(chatRoomId: Long, beforeId: Long, limit: Int): Callable<List<ChatMessage>> {
        return LoadMessagesCallable(
                this@ChatMessageDao,
                chatRoomId,
                beforeId,
                limit
        )
    }

    fun insertMessage(chatRoomId: Long, friendId: String?, chatMessage: ChatMessage, postEvent: Boolean) {
        if (friendId == null) {
            return
        }

        // One shared thread keeps rows and events in call order, so a burst of pushes is neither
        // shown nor paged out of order.
        Observable.just("1")
                .observeOn(Schedulers.single())
                .subscribe(
                        {
                            // The row id is set on the message before the event is posted, so
                            // listeners see the stored id. SQLiteDatabase.insert returns -1 when
                            // no row was added.
                            chatMessage.id = writableDb.insert(ChatDatabase.CHAT_HISTORY_TABLE, null,
                                    toContentValues(chatRoomId, friendId, chatMessage))
                            // The Insert event is posted only when postEvent is true.
                            if (postEvent) {
                                EventBus.post(
                                        ChatEvent(
                                                chatRoomId,
                                                friendId,
                                                chatMessage,
                                                ChatEvent.ChangeType.Insert
                                        ))
                            }
                        },
                        { t -> Crashlytics.logException(DAOException(t)) })
    }

    fun deleteMessagesOfRoom(roomId: Long) {
        this.deleteByLongId(ChatDatabase.CHAT_HISTORY_TABLE, roomId)
    }

    /**
     * Matches _id rather than the key column, so only this one message row is removed, on a new
     * thread.
     */
    fun deleteMessageById(id: Long) {
        Observable.just("1")
                .observeOn(Schedulers.newThread())
                .subscribe(
                        { writableDb.delete(ChatDatabase.CHAT_HISTORY_TABLE, ID_COLUMN + "=?", arrayOf(id.toString())) },
                        { t -> Crashlytics.logException(DAOException(t)) })
    }


    /**
     * Each subscription runs the query again. Passing the smallest id already shown as beforeId
     * fetches the next block of older rows, up to limit.
     */
    fun getMessages(chatRoomId: Long, beforeId: Long, limit: Int): Observable<List<ChatMessage>> {
        // The query runs on Schedulers.computation() when subscribed.
        return this.makeObservable<List<ChatMessage>>(makeMessagesCallable(chatRoomId, beforeId, limit)).subscribeOn(Schedulers.computation())

    }

}
