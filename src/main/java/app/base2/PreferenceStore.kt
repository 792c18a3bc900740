/*
 * Wraps one private SharedPreferences file per name, shared process-wide through getInstance, with
 * typed getters and setters and a dump of the contents in toString. Each put goes through one
 * editor that is created with the store and applied at once. Values are visible in memory right
 * away and reach disk in the background. Instances keep only the application context, so callers
 * may pass any context.
 */
package app.base2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class PreferenceStore private constructor(context: Context, private val prefFileName: String) {

    private val sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Reused for every put; each put applies at once, so no edits stay pending between calls.
     */
    private val editor = sharedPreferences.edit()

    companion object PreferenceStoreFactory {
        val instances = java.util.concurrent.ConcurrentHashMap<String, PreferenceStore>()
        fun getInstance(context: Context, prefFileName: String): PreferenceStore {
            // Checked again inside the lock, so two threads racing on a new name build only one
            // instance; the lock is the class, shared by all names.
            if (!instances.containsKey(prefFileName)) {
                synchronized(PreferenceStore::class.java) {
                    if (!instances.containsKey(prefFileName))
                        instances[prefFileName] =
                            PreferenceStore(context.applicationContext, prefFileName)
                }
            }
            // Non-null because the entry is put above and this class never removes it.
            return instances[prefFileName]!!
        }
    }

    fun putString(key: String, value: String?) {
        editor.putString(key, value)
        // apply returns at once and writes to disk later.
        editor.apply()
    }

    @Suppress("SameParameterValue")
    fun getString(key: String, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun putStringSet(key: String, value: Set<String>) {
        editor.putStringSet(key, value)
        editor.apply()
    }

    @Suppress("SameParameterValue")
    fun getStringSet(key: String): Set<String> {
        // A missing key gives an empty set; callers should not modify the returned set.
        return sharedPreferences.getStringSet(key, mutableSetOf())
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    @Suppress("SameParameterValue")
    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    @Suppress("SameParameterValue")
    fun getLong(key: String, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    @Suppress("SameParameterValue")
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun clear() {
        // Removes every key in the file, including keys not written through this instance.
        editor.clear()
        editor.apply()
    }

    override fun toString(): String {
        val builder = StringBuilder(prefFileName)
        builder.append('/')
        // For example, file user holding token a and count 3 gives user/token:a, count:3, with a
        // trailing separator; order follows the map from getAll.
        for ((key, value) in sharedPreferences.all) {
            builder.append(key)
            builder.append(":")
            builder.append(value)
            builder.append(", ")
        }
        return builder.toString()
    }
}
