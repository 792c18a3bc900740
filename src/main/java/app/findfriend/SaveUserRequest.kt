/*
 * Configures a user callback so each received user is saved to preferences.
 */
package app.findfriend

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

internal fun NextCallbackBuilder<User>.configureSaveUser() {
    onNext {
        SaveUserAction.saveUser(it)
    }
}
