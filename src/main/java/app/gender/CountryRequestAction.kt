/*
 * Handles a country response for a GenderPresenter and does nothing once the view is gone or the
 * response is null. Without forceRefresh it sorts the language list and shows it in the view. With
 * forceRefresh it only checks whether the device locale is still allowed, and falls back to the
 * default language if it is not.
 */
package app.gender

import app.pref.AppPreferences
import app.util.DeviceInfo
import app.util.LanguageNames
import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.CountryResponse

internal class CountryRequestAction(private val owner: GenderPresenter<*>, private val forceRefresh: Boolean) {
    fun subscribe(builder: NextCallbackBuilder<CountryResponse>) {
        builder.onNext { response ->
            if (owner.view != null && response != null) {
                val location = DeviceInfo.userLocale
                AppPreferences.user
                if (!forceRefresh) {
                    val sortedLanguages = LanguageNames.sortLanguages(response.list?.toMutableList())
                    owner.view?.showLanguageList(sortedLanguages, response.me
                            ?: listOf(), response.defaultLanguage, response.purchased)
                } else {
                    // A purchased user may keep any locale in the full list; others only one in
                    // their own list (me). For example, an unpurchased user with me = [ko] and
                    // locale ja is reset to defaultLanguage.
                    if (response.purchased && response.list?.contains(location) == true) {
                        // do nothing
                    } else if (!response.purchased && response.me?.contains(location) == true) {
                        // do nothing
                    } else {
                        AppPreferences.language = response.defaultLanguage
                        owner.view?.updateLanguageLabel()
                    }
                }
            }
        }
    }
}
