/*
 * Stores each fetched User in AppPreferences, then asks the settings fragment to update its block
 * message for that user.
 */
package com.tallaza.randomchat.fragment

import app.pref.AppPreferences
import com.common.randomchat.model.User

class UserUpdateHandler(private val owner: UserFetchBlock) : (User) -> Unit {
    override fun invoke(user: User) {
        onUserFetched(user)
    }

    private fun onUserFetched(user: User) {
        // The user is saved before the UI update, so code reading AppPreferences.user afterwards
        // sees the new value.
        AppPreferences.user = user
        owner.fragment.updateBlockMessage(user)
    }
}
