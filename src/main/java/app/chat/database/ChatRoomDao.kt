/*
 * Persists chat rooms in one table. Each room is stored as Gson JSON, alongside its own columns
 * for friend id and token, both timestamps, the last message, a flag, the image and the color.
 * Reads rebuild a ChatRoom from the JSON and then overwrite updatedAt, lastMessage and id from
 * their columns, so those columns win over the JSON copy. The reads, clearAll and insertChatRoom
 * block the caller. updateChatRoom and deleteChatRoom hand off to BaseDao's background helpers,
 * which match _id.
 */
package app.chat.database

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.common.randomchat.model.ChatRoom
import com.google.gson.Gson
import java.util.Date

class ChatRoomDao : BaseDao() {


    /**
     * The public getters expose the column names to other code. This class itself uses the private
     * constants.
     */
    companion object ChatRoomColumns {

        private val ID_COLUMN = "_id"
        private val FRIEND_ID_COLUMN = "friend_id"
        private val FRIEND_TOKEN_COLUMN = "friend_token"

        private val LAST_UPDATED_AT_COLUMN = "last_updated_at"
        private val LAST_CREATED_AT_COLUMN = "last_created_at"
        private val LAST_MESSAGE_COLUMN = "last_message"

        private val HAS_LAST_MESSAGE_COLUMN = "has_last_message"
        private val IS_ALARM_ENABLED_COLUMN = "is_alarm_enabled"

        private val COLOR_COLUMN = "color"
        private val IMAGE_COLUMN = "image"
        private val CHAT_JSON_COLUMN = "chat_json"

        val instance = ChatRoomDao()

        val colorColumn: String
            get() = COLOR_COLUMN

        val friendIdColumn: String
            get() = FRIEND_ID_COLUMN

        val hasLastMessageColumn: String
            get() = HAS_LAST_MESSAGE_COLUMN

        val idColumn: String
            get() = ID_COLUMN

        val imageColumn: String
            get() = IMAGE_COLUMN

        val isAlarmEnabledColumn: String
            get() = IS_ALARM_ENABLED_COLUMN

        val chatJsonColumn: String
            get() = CHAT_JSON_COLUMN

        val lastCreatedAtColumn: String
            get() = LAST_CREATED_AT_COLUMN

        val lastMessageColumn: String
            get() = LAST_MESSAGE_COLUMN

        val lastUpdatedAtColumn: String
            get() = LAST_UPDATED_AT_COLUMN

        val friendTokenColumn: String
            get() = FRIEND_TOKEN_COLUMN

    }

    /**
     * The update and delete helpers match _id, so updateChatRoom and deleteChatRoom find their
     * target through chatRoom.id.
     */
    override fun getKeyColumn(): String {
        return ID_COLUMN
    }

    /**
     * Returns null for a missing room or an empty friendId. Both dates become epoch milliseconds
     * or NULL, and has_last_message becomes 1 or 0. The whole room also goes into chat_json, so
     * fields without their own column are kept only there.
     */
    private fun toContentValues(chatRoom: ChatRoom?): ContentValues? {

        if (chatRoom == null || TextUtils.isEmpty(chatRoom.friendId)) {
            return null
        }

        val contentValues = ContentValues()
        contentValues.put(FRIEND_TOKEN_COLUMN, chatRoom.friendToken)
        contentValues.put(FRIEND_ID_COLUMN, chatRoom.friendId)
        contentValues.put(CHAT_JSON_COLUMN, Gson().toJson(chatRoom))

        contentValues.put(LAST_UPDATED_AT_COLUMN, if (chatRoom.updatedAt == null) null else chatRoom.updatedAt!!.time)
        contentValues.put(LAST_CREATED_AT_COLUMN, if (chatRoom.createdAt == null) null else chatRoom.createdAt!!.time)
        contentValues.put(LAST_MESSAGE_COLUMN, chatRoom.lastMessage)
        contentValues.put(HAS_LAST_MESSAGE_COLUMN, if (chatRoom.hasLastMessage) 1 else 0)

        contentValues.put(IMAGE_COLUMN, chatRoom.image)
        contentValues.put(COLOR_COLUMN, chatRoom.color)

        return contentValues
    }

    fun clearAll() {
        val db = this.writableDb
        db.delete(ChatDatabase.CHAT_ROOM_TABLE, null, null)
    }

    /**
     * Rooms come back newest first by last_updated_at. If an exception is thrown while reading,
     * the rooms collected so far are returned, and the cursor is still closed.
     */
    fun getAllChatRooms(): List<ChatRoom> {
        var cursor: Cursor? = null


        val chatRooms = ArrayList<ChatRoom>()
        try {
            cursor = readableDb.query(ChatDatabase.CHAT_ROOM_TABLE, null, null, null, null, null, LAST_UPDATED_AT_COLUMN + " DESC")

            // An empty table returns the empty list before moveToFirst, so the do-while below
            // always starts on a row.
            if (cursor?.count == 0) {
                return chatRooms
            }

            cursor!!.moveToFirst()
            do {
                chatRooms.add(cursorToChatRoom(cursor))
            } while (cursor.moveToNext())
            return chatRooms
        } catch (e: Exception) {

        } finally {
            // Runs on every exit, including the early returns, so the cursor is closed once it has
            // been opened.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }

        return chatRooms
    }

    fun deleteChatRoom(chatRoom: ChatRoom) {
        deleteByLongId(ChatDatabase.CHAT_ROOM_TABLE, chatRoom.id)
    }

    /**
     * Looks up columns by name, so the query must select chat_json, last_updated_at, last_message
     * and _id. Cursor.getColumnIndex returns -1 for a column that is absent.
     */
    private fun cursorToChatRoom(cursor: Cursor): ChatRoom {
        val json = cursor.getString(cursor.getColumnIndex(CHAT_JSON_COLUMN))
        val chatRoom = Gson().fromJson(json, ChatRoom::class.java)

        chatRoom.updatedAt = Date(cursor.getLong(cursor.getColumnIndex(LAST_UPDATED_AT_COLUMN)))
        chatRoom.lastMessage = cursor.getString(cursor.getColumnIndex(LAST_MESSAGE_COLUMN))
        chatRoom.id = cursor.getLong(cursor.getColumnIndex(ID_COLUMN))

        return chatRoom
    }

    /**
     * Reads only the first row the cursor yields, even if several share friendId. Returns null
     * when nothing matches, and also when that row cannot be rebuilt, because the inner catch
     * leaves chatRoom null.
     */
    fun getChatRoomByFriendId(friendId: String?): ChatRoom? {

        var cursor: Cursor? = null
        var chatRoom: ChatRoom? = null
        try {
            cursor = readableDb.query(ChatDatabase.CHAT_ROOM_TABLE, null, FRIEND_ID_COLUMN + "=?", arrayOf(friendId), null, null, null)
            if (cursor == null || cursor.count == 0) {
                return null
            }
            cursor.moveToFirst()
            try {
                chatRoom = cursorToChatRoom(cursor)
            } catch (e: Exception) {
            }


        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }

        return chatRoom
    }

    /**
     * Same lookup as getChatRoomByFriendId, but on _id, with the id bound as text: 7 becomes "7".
     */
    fun getChatRoomById(id: Long): ChatRoom? {
        var cursor: Cursor? = null
        var chatRoom: ChatRoom? = null
        try {

            cursor = readableDb.query(ChatDatabase.CHAT_ROOM_TABLE, null, ID_COLUMN + "=?", arrayOf(id.toString()), null, null, null)
            if (cursor == null || cursor.count == 0) {
                return null
            }
            cursor.moveToFirst()
            try {
                chatRoom = cursorToChatRoom(cursor)
            } catch (e: Exception) {
            }

        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }

        return chatRoom
    }

    /**
     * Synchronous, unlike updateChatRoom. Returns the new row id, or -1 when SQLiteDatabase.insert
     * adds no row.
     */
    fun insertChatRoom(chatRoom: ChatRoom): Long {
        return writableDb.insert(ChatDatabase.CHAT_ROOM_TABLE, null,
                toContentValues(chatRoom)
        )
    }

    /**
     * Queued on a new thread, and skipped when toContentValues returns null. The caller gets no
     * result back.
     */
    fun updateChatRoom(chatRoom: ChatRoom) {
        updateByLongId(ChatDatabase.CHAT_ROOM_TABLE, toContentValues(chatRoom), chatRoom.id)
    }

}
