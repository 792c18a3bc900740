/*
 * Registers SaveUserAndFinishHandler as the only handler of a user request, so a loaded user is
 * saved and ItemActivity then closes.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

internal class UserRequestCallback(val activity: ItemActivity) : (NextCallbackBuilder<User>) -> Unit {
  override fun invoke(receiver: NextCallbackBuilder<User>) {
    requestUser(receiver)
  }

  fun requestUser(receiver: NextCallbackBuilder<User>) {
    receiver.onNext(SaveUserAndFinishHandler(this))
  }
}
