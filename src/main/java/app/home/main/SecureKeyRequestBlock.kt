/*
 * Registers SecureKeyHandler as the only callback of a secure key request, so the key ends up in
 * ChatSessionManager.
 */
package app.home.main

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.SecureResponse

object SecureKeyRequestBlock : (NextCallbackBuilder<SecureResponse>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<SecureResponse>) {
        builder.apply {
            onNext(SecureKeyHandler)
        }
    }
}
