/*
 * On login success, it stores the returned user in AppPreferences before telling the view the load
 * succeeded.
 */
package app.rejoin

import com.common.randomchat.model.User
import app.pref.AppPreferences

internal class LoginSaveUserCallback(private val requestBuilder: LoginRequestBuilder) : (User) -> Unit {

    override fun invoke(user: User) {
        AppPreferences.user = user
        requestBuilder.presenter?.view?.onLoadResult(true)
    }
}
