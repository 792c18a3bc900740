/*
 * Turns language codes into display names and reorders a language list so the device's user locale
 * comes first.
 */
package app.util

import app.base.AppRuntime
import app.base.StringIds
import app.pref.AppPreferences
import java.util.ArrayList
import java.util.Locale

object LanguageNames {
    fun getLanguageName(languageCode: String?): String {
        // GLOBAL, in any letter case, maps to a localized string resource; any other code goes
        // through Locale, whose display name is given in the default locale.
        return if (languageCode.equals("GLOBAL", ignoreCase = true)) {
            AppRuntime.instance.getString(StringIds.global)
        } else Locale(languageCode).getDisplayLanguage()
    }

    // Put the user's locale on top; the rest follows as they are.
    fun sortLanguages(languages: List<String>?): List<String> {
        if (languages == null) return ArrayList()
        // Without a user the list is returned as is; with one, each match of DeviceInfo.userLocale
        // is inserted at index 0, e.g. [en, ko, ja] with ko gives [ko, en, ja].
        if (AppPreferences.user != null) {
            val newone = ArrayList<String>()
            for (one in languages) {
                if (one.equals(DeviceInfo.userLocale, ignoreCase = true)) {
                    newone.add(0, one)
                } else {
                    newone.add(one)
                }
            }
            return newone
        }
        return languages
    }
}
