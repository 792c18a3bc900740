/*
 * Registers SaveUserAction on the builder so that each user delivered through onNext is stored in
 * AppPreferences.
 */
package app.chat.room

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

object UserRegistrar {

    fun registerUserHandler(builder: NextCallbackBuilder<User>) {
        builder.onNext(SaveUserAction::saveUser)
    }
}
