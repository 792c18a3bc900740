/*
 * Configures the callbacks for a name-update API call that returns a User. Only an onNext handler
 * is registered: on success it hides the progress overlay, shows a completion toast and passes the
 * updated user on to UserUpdateHandler.
 */
package com.tallaza.randomchat.activity

import android.view.View
import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User
import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.ToastHelper

class NameUpdateHandler(val activity: ModifyNameActivity) : (NextCallbackBuilder<User>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<User>) {
        handleResult(builder)
    }

    fun handleResult(builder: NextCallbackBuilder<User>) {
        builder.onNext {
            // INVISIBLE hides the overlay but keeps its layout space.
            activity.binding.progressContainer?.visibility = View.INVISIBLE

            ToastHelper.showMessage(R.string.name_modification_complete)

            // プロフィール更新完了
            UserUpdateHandler(this).invoke(it)
        }
    }
}
