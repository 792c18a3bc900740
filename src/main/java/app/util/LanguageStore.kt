/*
 * Stores a chosen locale's language and country in private SharedPreferences and later wraps a
 * Context in a configuration that uses that locale. wrap only has an effect after saveLanguage has
 * stored a language code. The prefs instance is cached from the first context passed in and reused
 * after that.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale

object LanguageStore {
    private var prefs: SharedPreferences? = null
    fun saveLanguage(context: Context, locale: Locale?) {
        // A null locale stores null for both keys, which removes them, so wrap returns the context
        // untouched afterwards.
        getPrefs(context).edit().putString("key_language_code", if (locale == null) null else locale.language)
            .apply()
        getPrefs(context).edit().putString("key_language_country", if (locale == null) null else locale.country)
            .apply()
    }

    /**
     * The saved language applied to context; with none saved, context itself.
     */
    fun wrap(context: Context): Context {
        val code = getPrefs(context).getString("key_language_code", null) ?: return context
        val config = Configuration(context.resources.configuration)
        // A missing country falls back to an empty string, which gives a language-only locale.
        config.setLocale(Locale(code, getPrefs(context).getString("key_language_country", null) ?: ""))
        return context.createConfigurationContext(config)
    }

    private fun getPrefs(context: Context): SharedPreferences {
        if (prefs == null) {
            prefs = context.getSharedPreferences("language", Context.MODE_PRIVATE)
        }
        return prefs ?: throw IllegalStateException("WTF?")
    }
}
