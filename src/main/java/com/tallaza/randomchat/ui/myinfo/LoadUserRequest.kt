/*
 * Sets up the user request with a success callback that keeps this presenter, so the callback can
 * reach the bound view.
 */
package com.tallaza.randomchat.ui.myinfo

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

class LoadUserRequest(val presenter: MyInfoPresenterImpl) : (NextCallbackBuilder<User>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<User>) {
        configureRequest(builder)
    }

    private fun configureRequest(builder: NextCallbackBuilder<User>) {
        builder.onNext(UserLoadedCallback(this))
    }

}
