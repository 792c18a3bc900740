/*
 * Runs one paged query over the chat history table for ChatMessageDao.getMessages. Rows are read
 * newest first by created_at, and each is inserted at the front of the list. Each message is
 * rebuilt from its JSON, then its createdAt and id are taken from their own columns.
 */
package app.chat.database

import android.database.Cursor
import com.common.randomchat.model.ChatMessage
import com.google.gson.Gson
import java.util.Date
import java.util.concurrent.Callable

/**
 * Loads up to limit messages whose chat_room_id equals chatRoomId and whose _id is below beforeId.
 * The list comes back oldest first.
 */
class LoadMessagesCallable internal constructor(private val dao: ChatMessageDao, private val chatRoomId: Long, private val beforeId: Long, private val limit: Int) : Callable<List<ChatMessage>> {

    override fun call(): List<ChatMessage> {
        val messages = ArrayList<ChatMessage>()

        var cursor: Cursor? = null
        try {
            // LIMIT applies after the DESC sort, so a limit of 20 keeps the 20 newest rows below
            // beforeId.
            cursor = dao.readableDb.query(ChatDatabase.CHAT_HISTORY_TABLE,
                    null,
                    ChatMessageDao.ChatMessageColumns.chatRoomIdColumn + "=" + "? and " + ChatMessageDao.ChatMessageColumns.idColumn + " <?",
                    arrayOf(chatRoomId.toString(), beforeId.toString()),
                    null,
                    null,
                    ChatMessageDao.ChatMessageColumns.createdAtColumn + " DESC",
                    limit.toString())

            if (cursor?.count == 0) {
                return messages
            }

            cursor!!.moveToFirst()
            do {
                val message = Gson().fromJson(cursor.getString(cursor.getColumnIndex(ChatMessageDao.ChatMessageColumns.jsonColumn)), ChatMessage::class.java)
                message.createdAt = Date(cursor.getLong(cursor.getColumnIndex(ChatMessageDao.ChatMessageColumns.createdAtColumn)))
                message.id = cursor.getLong(cursor.getColumnIndex(ChatMessageDao.ChatMessageColumns.idColumn))
                // Prepending reverses the DESC order: rows read as 30, 29, 28 end up as 28, 29,
                // 30.
                messages.add(0, message)
            } while (cursor.moveToNext())

        } catch (exception: Exception) {

        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        return messages
    }

}
