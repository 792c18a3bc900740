/*
 * Reads device and language facts for the rest of the app: locale codes, install source, root
 * state and a stable device id. The device id is cached in memory and kept in a private
 * preferences file, so after the first call every later call gets the same value. The language
 * getters rank the saved preference first, then the stored user's locale, then the system locale.
 */
package app.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import app.base.AppRuntime
import app.pref.AppPreferences
import com.scottyab.rootbeer.RootBeer
import java.util.Locale
import java.util.UUID

/**
 * 단말 정보 관련 유틸리티
 */
object DeviceInfo {
    /**
     * These name the preference file and key that hold the device id; renaming either makes
     * existing installs choose an id anew.
     */
    private var uuidKey = "key_uuid"
    private var prefsName = "local"

    /**
     * 기본 Locale의 언어 코드
     * 중국어(zh)인 경우 국가 코드를 붙인다.
     */
    val languageCode: String
        get() {
            val locale = Locale.getDefault()
            var lang = locale.language
            if (lang == "zh") {
                // For example, Chinese in Taiwan gives zh_TW, while other languages stay bare,
                // such as en.
                lang = lang + "_" + locale.country
            }
            return lang
        }

    val systemLanguage: String
        get() {
            val app = AppRuntime.instance
            val res = app.resources
            val locale = res.configuration.locale
            return locale?.language ?: ""
        }

    val token: String?
            get() = AppRuntime.instance.let { AppPreferences.token.toString() }

    val userLocale: String
        get() {
            if (!AppPreferences.language.isNullOrEmpty()) {
                return AppPreferences.language!!
            }

            val locale = AppPreferences.user?.locale

            return locale ?: systemLanguage
        }

    fun isInstalledFromPlayStore(): Boolean {
        // The installer name is null when the system knows of no installer, and the method then
        // returns false.
        val installStore = AppRuntime.instance.packageManager.getInstallerPackageName(AppRuntime.instance.packageName)
        return installStore != null && installStore.contains("com.android.vending")
    }

    fun isKorean(): Boolean {
        return systemLanguage.equals("ko", true)
    }

    fun isRooted(): Boolean {
        return RootBeer(AppRuntime.instance).isRooted()
    }

    /**
     * 한 번 정한 기기의 고유 번호를 보관한다.
     */
    private var cachedDeviceId: String? = null

    /**
     * 기기의 고유 번호를 조회한다.
     * 저장된 값, ANDROID_ID, 시리얼 번호, 임의의 UUID 순으로 정하고 저장한다.
     */
    fun getDeviceId(context: Context): String? {
        if (cachedDeviceId != null && cachedDeviceId!!.isNotEmpty()) {
            return cachedDeviceId
        }

        val pref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        var deviceId = pref.getString(uuidKey, null)

        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = if (!TextUtils.isEmpty(androidId)) {
                androidId
            } else if (!TextUtils.isEmpty(Build.SERIAL)) {
                Build.SERIAL
            } else {
                UUID.randomUUID().toString()
            }
        }

        // The id is written back on every uncached call, so a random UUID chosen once is reused on
        // later launches.
        cachedDeviceId = deviceId
        pref.edit().putString(uuidKey, deviceId).apply()

        return deviceId
    }

    /**
     * 현재 선택한 언어정보를 우선적으로 조회한다.
     * 없으면 유저가 선택한 언어가 사용가능한 언어인 경우 그 언어,
     * 아닌 경우 기본 언어
     * @param languageList 사용가능한 언어 리스트
     * @return 언어 코드
     */
    fun selectLanguage(languageList: List<String>, defaultLanguage: String): String {
        val savedLanguage = AppPreferences.language
        return if (TextUtils.isEmpty(savedLanguage)) {
            val user = AppPreferences.user
            // Unlike userLocale, this counts the user's locale only if languageList contains it.
            if (user != null && !TextUtils.isEmpty(user.locale) && languageList.contains(user.locale)) {
                user.locale!!
            } else {
                defaultLanguage
            }
        } else savedLanguage!!

    }
}
