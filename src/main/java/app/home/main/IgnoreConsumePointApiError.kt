/*
 * Predicate over a nullable ApiError. invoke forwards to the public isHandled, which returns true
 * without reading its argument, including null.
 */
package app.home.main

import com.common.randomchat.model.ApiError

/**
 * Returns true for any ApiError; registered for the point consumption call.
 */
internal object IgnoreConsumePointApiError : (ApiError?) -> Boolean {
    override fun invoke(apiError: ApiError?): Boolean {
        return isHandled(apiError)
    }

    fun isHandled(apiError: ApiError?): Boolean {
        return true
    }
}
