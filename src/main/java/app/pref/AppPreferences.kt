/*
 * Exposes a named PreferenceStore as typed properties, where each getter reads a key with a
 * default and each setter writes it back at once. Complex values, namely the first message, the
 * user, the event popup info and the invalid purchases, are stored as Gson JSON strings. String
 * sets hold report ids and the invalid-product JSON. Only the user is kept in memory, in
 * cachedUser. Most key names are assigned in the init block at the bottom, and clearAll wipes the
 * store and the cached user together.
 */
package app.pref

import app.base.AppRuntime
import app.base2.PreferenceStore
import app.util.GsonProvider
import com.anjlab.android.iab.v3.PurchaseData
import com.common.randomchat.model.EventPopupInfo
import com.common.randomchat.model.SaveFirstMessage
import com.common.randomchat.model.User
import java.util.Date

object AppPreferences {
    /**
     * Every key below lives in this one named store, so changing the name leaves existing values
     * behind.
     */
    private val prefs = PreferenceStore.getInstance(AppRuntime.instance, "lete.common.pref")
    /**
     * Lets the user getter parse JSON only once. The setter and clearAll keep it in step with the
     * store.
     */
    private var cachedUser: User? = null
    private val UUID = "local"
    private val KEY_UUID = "key_uuid"
    /**
     * These keys are assigned once in the init block. Changing a key string makes values stored
     * under the old one unreachable.
     */
    private val KEY_CHAT_COUNT: String
    private val KEY_SEARCH_COUNT: String
    private val KEY_ENTER_APP_COUNT: String
    private val KEY_CONNECT_COUNT: String
    private val KEY_HAD_BEEN_TO_REVIEW: String
    private val KEY_SHOW_REVIEW_TIME: String
    private val KEY_BLOCK_SEARCH_API_TIME: String
    private val KEY_GET_POINT_TIME: String
    private val KEY_POINT: String
    private val KEY_USER: String
    private val KEY_SAVE_FIRST_MESSAGE: String
    private val KEY_TOKEN: String
    private val KEY_TNK_ID = "key_tnk_id"
    private val KEY_REPORT_LIST: String
    private val KEY_REPORT_OPEN_CHAT_LIST = "key_report_open_chat_list"
    private val KEY_NOTI_ENABLE: String
    private val KEY_NOTI_POPUP: String
    private val KEY_NOTI_SOUND: String
    private val KEY_NOTI_VIBRATE: String
    private val KEY_LANGUAGE: String
    private val KEY_SHOW_REPORT_ALERT: String
    private val KEY_NEED_CONSUME_POINT: String
    private val KEY_CREATE_OPEN_CHAT_TIME: String
    private val KEY_NO_MORE_SHOW_FIND_FRIEND_WARN: String
    private val KEY_INVALID_PRODUCTS: String
    private val KEY_PREVENT_SHOW_EVENT: String
    private val KEY_IS_EMULATOR: String
    private val KEY_WRITE_PERMISSION_NO_ASK: String
    var isWritePermissionNoAsk: Boolean
        get() = prefs.getBoolean(KEY_WRITE_PERMISSION_NO_ASK, false)
        set(noAsk) {
            prefs.putBoolean(KEY_WRITE_PERMISSION_NO_ASK, noAsk)
        }
    var isEmulator: Boolean
        get() = prefs.getBoolean(KEY_IS_EMULATOR, false)
        set(isEmulator) {
            prefs.putBoolean(KEY_IS_EMULATOR, isEmulator)
        }

    /**
     * Writes an empty set instead of removing the key, so later reads see no products.
     */
    fun clearInvalidProducts() {
        prefs.putStringSet(KEY_INVALID_PRODUCTS, LinkedHashSet<String>())
    }

    var connectCount: Int
        get() = prefs.getInt(KEY_CONNECT_COUNT, 0)
        set(count) {
            prefs.putInt(KEY_CONNECT_COUNT, count)
        }
    var chatCount: Long
        get() = prefs.getLong(KEY_CHAT_COUNT, 0)
        set(count) {
            prefs.putLong(KEY_CHAT_COUNT, count)
        }

    /**
     * @return the number times user enters to app
     */
    var enterAppCount: Int
        get() = prefs.getInt(KEY_ENTER_APP_COUNT, 0)
        set(count) {
            prefs.putInt(KEY_ENTER_APP_COUNT, count)
        }

    /**
     * set first message to send for each user
     *
     * @param message
     */
    var firstMessage: SaveFirstMessage?
        get() {
            // A missing key gives null JSON, for which Gson returns null.
            val json = prefs.getString(KEY_SAVE_FIRST_MESSAGE, null)
            var msg: SaveFirstMessage? = null
            try {
                // Malformed JSON is swallowed, and the getter returns null.
                msg = GsonProvider.gson.fromJson(json, SaveFirstMessage::class.java)
            } catch (ignored: Exception) {
            }
            return msg
        }
        set(message) {
            // A null message is stored as a null value, not as Gson's "null" text.
            if (message == null) prefs.putString(KEY_SAVE_FIRST_MESSAGE, null) else prefs.putString(
                KEY_SAVE_FIRST_MESSAGE,
                GsonProvider.gson.toJson(message)
            )
        }

    /**
     * @return true if had been to review, otherwise false
     */
    var hadBeenToReview: Boolean
        get() = prefs.getBoolean(KEY_HAD_BEEN_TO_REVIEW, false)
        set(hadBeenToReview) {
            prefs.putBoolean(KEY_HAD_BEEN_TO_REVIEW, hadBeenToReview)
        }
    var language: String?
        get() = prefs.getString(KEY_LANGUAGE, null)
        set(language) {
            prefs.putString(KEY_LANGUAGE, language)
        }

    /**
     * @return the point that need to spend
     */
    var needConsumePoint: Int
        get() = prefs.getInt(KEY_NEED_CONSUME_POINT, 0)
        set(point) {
            prefs.putInt(KEY_NEED_CONSUME_POINT, point)
        }

    /**
     * NotificationSettings
     * @return true if notification is enable, else false
     */
    var isNotiEnable: Boolean
        get() = prefs.getBoolean(KEY_NOTI_ENABLE, true)
        set(status) {
            prefs.putBoolean(KEY_NOTI_ENABLE, status)
        }
    var isNotiPopup: Boolean
        get() = prefs.getBoolean(KEY_NOTI_POPUP, true)
        set(status) {
            prefs.putBoolean(KEY_NOTI_POPUP, status)
        }
    var isNotiSound: Boolean
        get() = prefs.getBoolean(KEY_NOTI_SOUND, true)
        set(status) {
            prefs.putBoolean(KEY_NOTI_SOUND, status)
        }
    var isNotiVibrate: Boolean
        get() = prefs.getBoolean(KEY_NOTI_VIBRATE, true)
        set(status) {
            prefs.putBoolean(KEY_NOTI_VIBRATE, status)
        }

    var point: Int
        get() = prefs.getInt(KEY_POINT, 0)
        set(point) {
            prefs.putInt(KEY_POINT, point)
        }

    /**
     * @return the time at which the user had receipt the point
     */
    /**
     * set time at which the user had receipt the point
     * @param time
     */
    var pointTime: Long
        get() = prefs.getLong(KEY_GET_POINT_TIME, 0)
        set(time) {
            prefs.putLong(KEY_GET_POINT_TIME, time)
        }
    val eventPopupInfo: EventPopupInfo?
        get() {
            val json = prefs.getString(KEY_PREVENT_SHOW_EVENT, null)
            // A missing key yields null. Exceptions from malformed JSON are not caught here and
            // reach the caller.
            val info = GsonProvider.gson.fromJson(json, EventPopupInfo::class.java)
            return info
        }

    /**
     * Overwrites any earlier info, because only one popup record is kept.
     */
    fun saveEventPopup(url: String, date: Date, shouldPopUp: Boolean) {
        val info = EventPopupInfo(url, date, shouldPopUp)
        val json = GsonProvider.gson.toJson(info)
        prefs.putString(KEY_PREVENT_SHOW_EVENT, json)
    }

    val reportList: MutableSet<String>
        get() = prefs.getStringSet(KEY_REPORT_LIST).toMutableSet()

    /**
     * Read, copy, add and write back. Being a set, adding "a" to {a} leaves {a}.
     */
    fun addReportId(id: String) {
        val set = reportList
        set.add(id)
        prefs.putStringSet(KEY_REPORT_LIST, set)
    }

    var searchCount: Long
        get() = prefs.getLong(KEY_SEARCH_COUNT, 0)
        set(count) {
            prefs.putLong(KEY_SEARCH_COUNT, count)
        }
    var reviewTime: Long
        get() = prefs.getLong(KEY_SHOW_REVIEW_TIME, 0)
        set(time) {
            prefs.putLong(KEY_SHOW_REVIEW_TIME, time)
        }

    var token: String?
        get() = prefs.getString(KEY_TOKEN, null)
        set(token) {
            prefs.putString(KEY_TOKEN, token)
        }

    var user: User?
        get() {
            // If the JSON is absent or fails to parse, cachedUser stays null and each later read
            // tries again.
            if (cachedUser == null) {
                val json = prefs.getString(KEY_USER, null)
                try {
                    cachedUser = GsonProvider.gson.fromJson(json, User::class.java)
                } catch (ignored: Exception) {
                }
            }
            return cachedUser
        }
        set(user) {
            cachedUser = user
            // Gson writes a null user as the text "null", which parses back to null on the next
            // read.
            prefs.putString(KEY_USER, GsonProvider.gson.toJson(user))
        }
    var isNoMoreFindFriendWarn: Boolean
        get() = prefs.getBoolean(KEY_NO_MORE_SHOW_FIND_FRIEND_WARN, false)
        set(warn) {
            prefs.putBoolean(KEY_NO_MORE_SHOW_FIND_FRIEND_WARN, warn)
        }

    /**
     * Entries that fail to parse are skipped but remain stored, and the result follows the set's
     * iteration order.
     */
    fun getInvalidProducts(): List<PurchaseData> {
        val l: MutableList<String> = ArrayList()
        val products: MutableList<PurchaseData> = ArrayList()
        l.addAll(prefs.getStringSet(KEY_INVALID_PRODUCTS))
        for (s in l) {
            if (s == null) continue
            try {
                products.add(GsonProvider.gson.fromJson(s, PurchaseData::class.java))
            } catch (e: Exception) {
            }
        }
        return products
    }

    fun addInvalidProduct(product: PurchaseData) {
        // Identical purchase JSON collapses in the set, so the same product is not stored twice.
        val l = prefs.getStringSet(KEY_INVALID_PRODUCTS).toMutableSet()
        if (l != null) {
            val json = GsonProvider.gson.toJson(product)
            l.add(json)
        }
        prefs.putStringSet(KEY_INVALID_PRODUCTS, l)
    }
    var blockSearchApiTime: Long
        get() = prefs.getLong(KEY_BLOCK_SEARCH_API_TIME, 0)
        set(count) {
            prefs.putLong(KEY_BLOCK_SEARCH_API_TIME, count)
        }
    var isShowReportAlert: Boolean
        get() = prefs.getBoolean(KEY_SHOW_REPORT_ALERT, false)
        set(value) {
            prefs.putBoolean(KEY_SHOW_REPORT_ALERT, value)
        }

    /**
     * Read and written through a plain function pair rather than a property, with 0 as the
     * default.
     */
    fun getCreateOpenChatTime(): Long {
        return prefs.getLong(KEY_CREATE_OPEN_CHAT_TIME, 0)
    }

    fun setCreateOpenChatTime(time: Long) {
        prefs.putLong(KEY_CREATE_OPEN_CHAT_TIME, time)
    }

    /**
     * After prefs.clear(), every getter returns its default: counters read 0 and the notification
     * flags read true.
     */
    fun clearAll() {
        cachedUser = null
        prefs.clear()
    }

    /**
     * Runs when the object is first accessed, after the property initializers above, because
     * Kotlin runs them in declaration order. Each val gets its single assignment here.
     */
    init {
        KEY_CHAT_COUNT = "key_chat_count"
        KEY_SEARCH_COUNT = "key_search_count"
        KEY_ENTER_APP_COUNT = "key_enter_app_count"
        KEY_CONNECT_COUNT = "key_connect_count"
        KEY_HAD_BEEN_TO_REVIEW = "key_had_been_to_review"
        KEY_SHOW_REVIEW_TIME = "key_show_review_time"
        KEY_BLOCK_SEARCH_API_TIME = "key_block_search_api_time"
        KEY_POINT = "key_point"
        KEY_GET_POINT_TIME = "key_get_point_time"
        KEY_USER = "key_user"
        KEY_SAVE_FIRST_MESSAGE = "key_save_first_message"
        KEY_TOKEN = "key_token"
        KEY_REPORT_LIST = "key_report_list"
        KEY_NOTI_ENABLE = "key_noti_enable"
        KEY_NOTI_POPUP = "key_noti_popup"
        KEY_NOTI_SOUND = "key_noti_sound"
        KEY_NOTI_VIBRATE = "key_noti_vibrate"
        KEY_LANGUAGE = "key_language"
        // Stored values depend on this exact string, so keep it character for character.
        KEY_SHOW_REPORT_ALERT = "key_show_reprot_alert"
        KEY_NEED_CONSUME_POINT = "key_need_consume_point"
        KEY_WRITE_PERMISSION_NO_ASK = "key_write_permission_no_ask"
        KEY_CREATE_OPEN_CHAT_TIME = "key_create_open_chat_time"
        KEY_NO_MORE_SHOW_FIND_FRIEND_WARN = "key_no_more_show_find_friend_warn"
        KEY_INVALID_PRODUCTS = "key_invalid_products"
        KEY_PREVENT_SHOW_EVENT = "key_prevent_show_event"
        KEY_IS_EMULATOR = "key_is_emulator"
    }
}
