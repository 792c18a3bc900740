/*
 * Handles API errors from login. A forbidden error whose message parses as a number is shown as
 * text from formatRemaining. Every other error reports failure to the view. Every path returns
 * true.
 */
package app.rejoin

import com.common.randomchat.model.ApiError
import com.common.randomchat.api.HttpStatus

internal class LoginApiErrorCallback(private val requestBuilder: LoginRequestBuilder) : (ApiError?) -> Boolean {

    override fun invoke(e: ApiError?): Boolean {
        if (e != null && e.httpCode == HttpStatus.forbidden) {
            try {
                // A null or non-numeric message throws here, and the catch falls through to
                // onLoadResult(false).
                val message: Long = java.lang.Long.valueOf(e.message)
                requestBuilder.presenter?.view?.showMessage(requestBuilder.presenter.formatRemaining(message))
                return true
            } catch (ignore: Exception) {
            }
        }

        requestBuilder.presenter?.view?.onLoadResult(false)
        return true
    }
}
