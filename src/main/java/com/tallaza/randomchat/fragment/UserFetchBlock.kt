/*
 * Sets up a NextCallbackBuilder for a User request so that each user received goes to
 * UserUpdateHandler. That handler reaches the SettingFragment through the internal fragment field.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

class UserFetchBlock(internal val fragment: SettingFragment) : (NextCallbackBuilder<User>) -> Unit {

    override fun invoke(receiver: NextCallbackBuilder<User>) {
        subscribeUser(receiver)
    }

    private fun subscribeUser(receiver: NextCallbackBuilder<User>) {
        receiver.onNext(UserUpdateHandler(this))
    }
}
