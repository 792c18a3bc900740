/*
 * Caches the loaded user in preferences, so later binds start from it, then shows it on the bound
 * view if one remains.
 */
package com.tallaza.randomchat.ui.myinfo

import app.pref.AppPreferences
import com.common.randomchat.model.User
import com.tallaza.randomchat.ui.myinfo.MyInfoPresenterImpl.Companion.getView

class UserLoadedCallback(private val request: LoadUserRequest) : (User) -> Unit {

    override fun invoke(user: User) {
        AppPreferences.user = user
        request.presenter.getView()?.showUser(user)
    }
}
