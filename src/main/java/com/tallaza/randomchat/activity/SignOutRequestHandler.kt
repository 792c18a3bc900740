/*
 * Sets up a sign-out request so its successful response goes to a SignOutSuccessHandler, which
 * reaches the activity through this object.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.SignOutResponse

internal class SignOutRequestHandler(val activity: SignOutActivity): (NextCallbackBuilder<SignOutResponse>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<SignOutResponse>) {
        builder.onNext(SignOutSuccessHandler(this))
    }
}
