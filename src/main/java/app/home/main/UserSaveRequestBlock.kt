/*
 * After a user save, the returned user replaces both the presenter's user and the stored one, a
 * UserUpdateEvent is posted, and the point display is refreshed.
 */
package app.home.main

import app.chat.model.EventBus
import app.chat.model.UserUpdateEvent
import app.pref.AppPreferences
import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

class UserSaveRequestBlock(private val home : HomePresenter<*>) : (NextCallbackBuilder<User>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<User>) {
        builder.apply {
            // Only success is handled here.
            onNext {
                HomePresenter.setUser(home, it)
                AppPreferences.user = it
                EventBus.post(UserUpdateEvent())
                home.view?.updatePoint()
            }
        }
    }
}
