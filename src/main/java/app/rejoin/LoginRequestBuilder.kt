/*
 * Configures a login request's user stream. It attaches the save, API-error and throwable
 * callbacks, and each one receives this builder so it can reach the presenter and its view.
 */
package app.rejoin

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.User

internal class LoginRequestBuilder(val presenter: RejoinPresenter<*>) : (NextCallbackBuilder<User>) -> Unit {

    override fun invoke(builder: NextCallbackBuilder<User>) {
        configureRequest(builder)
    }

    private fun configureRequest(builder: NextCallbackBuilder<User>) {
        builder.onNext(LoginSaveUserCallback(this))
        builder.onApiError(LoginApiErrorCallback(this))
        builder.onThrowable(LoginThrowableCallback(this))
    }

}
