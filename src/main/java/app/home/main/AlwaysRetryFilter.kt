package app.home.main

import com.common.randomchat.model.ApiError

/**
 * ApiError filter that returns true for every error it receives.
 */
internal object AlwaysRetryFilter : (ApiError?) -> Boolean {
    override fun invoke(e: ApiError?): Boolean {
        return shouldRetry(e)
    }

    private fun shouldRetry(e: ApiError?): Boolean {
        return true
    }
}
