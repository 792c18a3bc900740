/*
 * Stores the loaded user in AppPreferences and then closes the ItemActivity reached through the
 * request callback.
 */
package com.tallaza.randomchat.activity

import app.pref.AppPreferences
import com.common.randomchat.model.User

internal class SaveUserAndFinishHandler(private val parent: UserRequestCallback) : (User) -> Unit {
  override fun invoke(user: User) {
    onUserLoaded(user)
  }

  fun onUserLoaded(user: User) {
    AppPreferences.user = user
    parent.activity.finish()
  }
}
