/*
 * SQLite helper that creates and versions the chat database, which every caller reaches through
 * getInstance. The first call builds the helper on the application context under a lock; later
 * calls return that same object. Each table keeps a full record as JSON beside a few columns used
 * for lookup and order. Because onCreate runs only for a new file and the version stays 1, a
 * column renamed in a DAO companion reaches only fresh installs.
 */
package app.chat.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * One database per process holding the chat history, chat room and friend tables. Column names
 * come from the DAOs' companions.
 */
class ChatDatabase private constructor(context: Context) :
        SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "chat.db"
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade on the next open.
         */
        private const val DATABASE_VERSION = 1

        const val CHAT_HISTORY_TABLE = "chat_history"
        const val CHAT_ROOM_TABLE = "chat_rooms"
        const val FRIEND_TABLE = "friends"

        /**
         * Volatile so a thread that skips the lock still sees a fully built helper written by
         * another thread.
         */
        @Volatile
        private var database: ChatDatabase? = null

        fun getInstance(context: Context): ChatDatabase {
            return database ?: synchronized(this) {
                // Checked again inside the lock so two threads that both pass the first check
                // build only one helper; the application context keeps no Activity alive.
                database ?: ChatDatabase(context.applicationContext).also { database = it }
            }
        }
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE " + CHAT_HISTORY_TABLE + " ("
                + ChatMessageDao.idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ChatMessageDao.chatRoomIdColumn + " INTEGER, "
                + ChatMessageDao.friendIdColumn + " TEXT, "
                + ChatMessageDao.createdAtColumn + " INTEGER, "
                + ChatMessageDao.isEndColumn + " INTEGER, "
                + ChatMessageDao.jsonColumn + " TEXT)")
        // Indexes the room id column, since history is read per room.
        db.execSQL("CREATE INDEX " + CHAT_HISTORY_TABLE + "_room ON " + CHAT_HISTORY_TABLE
                + " (" + ChatMessageDao.chatRoomIdColumn + ")")

        db.execSQL("CREATE TABLE " + CHAT_ROOM_TABLE + " ("
                + ChatRoomDao.idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ChatRoomDao.friendIdColumn + " TEXT, "
                + ChatRoomDao.friendTokenColumn + " TEXT, "
                + ChatRoomDao.lastUpdatedAtColumn + " INTEGER, "
                + ChatRoomDao.lastCreatedAtColumn + " INTEGER, "
                + ChatRoomDao.lastMessageColumn + " TEXT, "
                + ChatRoomDao.hasLastMessageColumn + " INTEGER, "
                + ChatRoomDao.isAlarmEnabledColumn + " INTEGER, "
                + ChatRoomDao.colorColumn + " INTEGER, "
                + ChatRoomDao.imageColumn + " TEXT, "
                + ChatRoomDao.chatJsonColumn + " TEXT)")

        db.execSQL("CREATE TABLE " + FRIEND_TABLE + " ("
                + FriendDao.idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FriendDao.friendIdColumn + " TEXT, "
                + FriendDao.nameColumn + " TEXT, "
                + FriendDao.isBlockedColumn + " INTEGER, "
                + FriendDao.friendJsonColumn + " TEXT)")
    }

    /**
     * No migrations exist yet: an older schema is dropped and created again.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS " + CHAT_HISTORY_TABLE)
        db.execSQL("DROP TABLE IF EXISTS " + CHAT_ROOM_TABLE)
        db.execSQL("DROP TABLE IF EXISTS " + FRIEND_TABLE)
        // Rebuilt with the current schema; every stored message, room and friend is lost.
        onCreate(db)
    }
}
