/*
 * Stores the given user by assigning it to AppPreferences.user.
 */
package app.chat.room

import com.common.randomchat.model.User
import app.pref.AppPreferences

object SaveUserAction {

    fun saveUser(user: User) {
        AppPreferences.user = user
    }
}
