/*
 * Stores the given user as the current user in app preferences.
 */
package app.findfriend

import app.pref.AppPreferences
import com.common.randomchat.model.User

internal object SaveUserAction {
    fun saveUser(user: User) {
        AppPreferences.user = user
    }
}
