/*
 * Function object for ApiError values. Its invoke delegates to isHandled, which ignores its
 * argument, so null also yields true.
 */
package app.home.main

import com.common.randomchat.model.ApiError

/**
 * ApiError filter that returns true for every error it receives.
 */
internal object IgnoreAdClickApiError : (ApiError?) -> Boolean {
    override fun invoke(e: ApiError?): Boolean {
        return isHandled(e)
    }

    private fun isHandled(e: ApiError?): Boolean {
        return true
    }
}
