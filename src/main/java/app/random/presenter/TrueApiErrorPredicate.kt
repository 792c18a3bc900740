/*
 * API error callback that returns true for every error, null included.
 */
package app.random.presenter

import com.common.randomchat.model.ApiError

internal object TrueApiErrorPredicate : (ApiError?) -> Boolean {

    override fun invoke(apiError: ApiError?): Boolean {
        return true
    }
}
