/*
 * An API error callback that does nothing and returns true for every error, including null.
 */
package app.home.main

import com.common.randomchat.model.ApiError

object IgnoreApiErrorHandler : (ApiError?) -> Boolean {
    override fun invoke(apiError: ApiError?): Boolean {
        return true
    }
}
