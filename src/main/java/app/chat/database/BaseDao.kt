/*
 * Base for the chat DAOs: it reaches the database through a ChatDatabase helper and offers
 * fire-and-forget insert, update and delete helpers. Each helper runs its write on a new RxJava
 * thread and sends any failure to Crashlytics wrapped in DAOException. Subclasses choose the key
 * column that the update and delete helpers match. makeObservable wraps a blocking query in an
 * Observable, and the caller picks its thread with subscribeOn.
 */
package app.chat.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.base.AppRuntime
import com.common.randomchat.exception.DAOException
import com.crashlytics.android.Crashlytics
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

abstract class BaseDao {
    // Column matched against the id in the update and delete helpers below.
    abstract fun getKeyColumn(): String
    /**
     * Obtained once, when the DAO is constructed. Every database getter below asks this helper
     * again on each access.
     */
    private val dbHelper: ChatDatabase = ChatDatabase.getInstance(AppRuntime.instance)
    private var database: SQLiteDatabase? = null

    /**
     * Returns before the row is written and never reports the new row id. A null cv returns at
     * once and starts no thread.
     */
    fun insertAsync(tableName: String, cv: ContentValues?) {
        if (cv == null)
            return

        // The emitted item is ignored. It only triggers the work, which observeOn moves to a new
        // thread.
        Observable.just("1")
                .observeOn(Schedulers.newThread())
                .subscribe(
                        { writableDb.insert(tableName, null, cv) },
                        { Crashlytics.logException(DAOException(it)) })
    }

    val readableDb: SQLiteDatabase
        /**
         * Synchronized on the DAO instance, so concurrent callers fetch the database one at a
         * time.
         */
        @Synchronized get() {
            database = dbHelper.readableDatabase
            return dbHelper.readableDatabase
        }

    val writableDb: SQLiteDatabase
        @Synchronized get() {
            database = dbHelper.writableDatabase
            return dbHelper.writableDatabase
        }

    val writableDbSafe: SQLiteDatabase
        @Synchronized get() {
            database = dbHelper.writableDatabase
            return dbHelper.writableDatabase
        }

    /**
     * Binds id as the only argument of the key column's "=?" clause, so every row whose key column
     * equals id is updated.
     */
    fun updateByStringId(tableName: String, cv: ContentValues?, id: String) {
        if (cv == null)
            return

        Observable.just("1")
                .observeOn(Schedulers.newThread())
                .subscribe(
                        { writableDb.update(tableName, cv, getKeyColumn() + "=?", arrayOf(id)) },
                        { Crashlytics.logException(DAOException(it)) })
    }

    /**
     * Same as updateByStringId, except that the id is bound as text: 42 becomes the argument "42".
     */
    fun updateByLongId(tableName: String, cv: ContentValues?, id: Long) {
        if (cv == null)
            return

        Observable.just("1")
                .observeOn(Schedulers.newThread())
                .subscribe(
                        { writableDb.update(tableName, cv, getKeyColumn() + "=?", arrayOf(id.toString())) },
                        { Crashlytics.logException(DAOException(it)) })
    }

    /**
     * Which rows go depends on the subclass's key column. In ChatMessageDao that is chat_room_id,
     * so one call removes a room's whole history.
     */
    fun deleteByLongId(tableName: String, id: Long) {
        Observable.just("1")
                .observeOn(Schedulers.newThread())
                .subscribe(
                        { writableDb.delete(tableName, getKeyColumn() + "=?", arrayOf(id.toString())) },
                        { Crashlytics.logException(DAOException(it)) })
    }

    fun deleteByStringId(tableName: String, friendId: String) {
        Observable.just("1")
                .observeOn(Schedulers.newThread())
                .subscribe(
                        { writableDb.delete(tableName, getKeyColumn() + "=?", arrayOf(friendId)) },
                        { Crashlytics.logException(DAOException(it)) })
    }

    /**
     * Each subscription calls func again, emits its result through onNext and completes; a
     * failure goes to onError.
     */
    fun <T : Any> makeObservable(func: Callable<T>): Observable<T> {
        return Observable.create<T> { subscriber ->
            try {
                subscriber.onNext(func.call())
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }


}
