/*
 * Holds an HTTP status, error code, optional message and reason; CODE_UNKNOWN is -1.
 */
package com.common.randomchat.model

data class ApiError(
        val httpCode: Int,
        val code: Int,
        val message: String?,
        val reason: String? = null
) {
    companion object {
        const val CODE_UNKNOWN = -1
    }
}
