/*
 * Saves the updated user to preferences, then sets RESULT_OK on the owner's activity and closes
 * it.
 */
package com.tallaza.randomchat.activity

import android.app.Activity
import app.pref.AppPreferences
import com.common.randomchat.model.User

class UserUpdateHandler(private val owner: NameUpdateHandler) : (User) -> Unit {
    override fun invoke(user: User) {
        AppPreferences.user = user
        owner.activity.setResult(Activity.RESULT_OK)
        owner.activity.finish()
    }
}
