/*
 * Maps Friend objects to rows of the friends table and back. toContentValues writes the id, the
 * name, a 1 or 0 blocked flag and the whole Friend as Gson JSON. Reads rebuild each Friend from
 * the JSON column alone, so the other columns are never read back. Column names live in the
 * companion, which ChatDatabase reads when it creates the table, and the companion also holds the
 * shared instance.
 */
package app.chat.database

import android.content.ContentValues
import android.database.Cursor
import com.common.randomchat.model.Friend
import com.google.gson.Gson

/**
 * Stores friends in the friends table, keyed by friend_id. The full friend is kept as JSON, with
 * name and blocked state also in their own columns. Writes run in the background; reads run on
 * the caller's thread.
 */
class FriendDao : BaseDao() {

    companion object FriendColumns {

        private val ID_COLUMN = "_id"
        private val FRIEND_ID_COLUMN = "friend_id"
        private val NAME_COLUMN = "name"
        private val IS_BLOCKED_COLUMN = "is_blocked"
        private val FRIEND_JSON_COLUMN = "friend_json"

        /**
         * The shared instance callers use; the class itself can still be constructed directly.
         */
        val instance = FriendDao()

        val idColumn: String
            get() = ID_COLUMN

        val friendIdColumn: String
            get() = FRIEND_ID_COLUMN

        val nameColumn: String
            get() = NAME_COLUMN

        val isBlockedColumn: String
            get() = IS_BLOCKED_COLUMN

        val friendJsonColumn: String
            get() = FRIEND_JSON_COLUMN
    }

    /**
     * Names friend_id, the column holding Friend.id, as this table's key rather than the _id
     * primary key.
     */
    override fun getKeyColumn(): String {
        return FRIEND_ID_COLUMN
    }

    private fun toContentValues(friend: Friend): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(FRIEND_ID_COLUMN, friend.id)
        contentValues.put(NAME_COLUMN, friend.name)
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        contentValues.put(IS_BLOCKED_COLUMN, if (friend.isBlocked) 1 else 0)
        contentValues.put(FRIEND_JSON_COLUMN, Gson().toJson(friend))
        return contentValues
    }

    private fun cursorToFriend(cursor: Cursor): Friend {
        // Only the JSON column is read; a missing column or malformed JSON throws, and both
        // readers catch that.
        return Gson().fromJson(cursor.getString(cursor.getColumnIndex(FRIEND_JSON_COLUMN)), Friend::class.java)
    }

    /**
     * Every stored friend, ordered by name. Rows that cannot be read are skipped.
     */
    val allFriends: List<Friend>
        get() {
            val friends = ArrayList<Friend>()
            var cursor: Cursor? = null
            try {
                // Sorted by the name column, so that column has to be written even though reads
                // take the name from the JSON.
                cursor = readableDb.query(ChatDatabase.FRIEND_TABLE, null, null, null, null, null, NAME_COLUMN + " ASC")
                while (cursor.moveToNext()) {
                    try {
                        // A row that fails to parse is dropped and the rest are kept; an empty
                        // table gives an empty list.
                        friends.add(cursorToFriend(cursor))
                    } catch (e: Exception) {
                    }
                }
            } finally {
                // cursor stays null when the query itself throws, so the null check guards the
                // close.
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
            }
            return friends
        }

    /**
     * Returns null when no row matches or the row cannot be read.
     */
    fun getFriendById(friendId: String): Friend? {
        var cursor: Cursor? = null
        try {
            // The id is bound as a query argument, not joined into the SQL text.
            cursor = readableDb.query(ChatDatabase.FRIEND_TABLE, null, FRIEND_ID_COLUMN + "=?", arrayOf(friendId), null, null, null)
            // Only the first matching row is read.
            if (!cursor.moveToFirst()) {
                return null
            }
            return try {
                cursorToFriend(cursor)
            } catch (e: Exception) {
                null
            }
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    fun insertFriend(friend: Friend) {
        insertAsync(ChatDatabase.FRIEND_TABLE, toContentValues(friend))
    }

    fun updateFriend(friend: Friend) {
        // Matches rows by friend.id; every column, the JSON included, is replaced.
        updateByStringId(ChatDatabase.FRIEND_TABLE, toContentValues(friend), friend.id)
    }

    /**
     * Runs synchronously on the caller's thread, like ChatRoomDao.clearAll.
     */
    fun clearAll() {
        writableDb.delete(ChatDatabase.FRIEND_TABLE, null, null)
    }

    fun deleteFriend(friendId: String) {
        deleteByStringId(ChatDatabase.FRIEND_TABLE, friendId)
    }

    fun deleteFriends(friendIds: List<String>) {
        // One delete per id, in list order; an empty list deletes nothing.
        friendIds.forEach { deleteFriend(it) }
    }
}
