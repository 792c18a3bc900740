package app.home.main

import com.common.randomchat.model.ApiError

/**
 * Returns true for any ApiError; registered for the point consumption call.
 */
internal object ErrorRetryFilter : (ApiError?) -> Boolean {
    override fun invoke(apiError: ApiError?): Boolean {
        return shouldRetry(apiError)
    }

    fun shouldRetry(apiError: ApiError?): Boolean {
        return true
    }
}
