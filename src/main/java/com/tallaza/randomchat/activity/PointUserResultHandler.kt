/*
 * Sets up a User request callback: invoke forwards to bindUser, which passes the builder's onNext
 * a PointUserUpdater built with this handler, whose activity field the updater reads.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

class PointUserResultHandler(val activity: PointActivity) : (NextCallbackBuilder<User>) -> Unit {
    fun bindUser(onNext: NextCallbackBuilder<User>) {
        onNext.onNext(PointUserUpdater(this))
    }

    override fun invoke(onNext: NextCallbackBuilder<User>) {
        bindUser(onNext)
    }
}
