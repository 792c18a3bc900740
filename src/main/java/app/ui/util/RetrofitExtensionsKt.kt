/*
 * Parses an HTTP error response body into a typed object through the shared Gson instance, giving
 * null when parsing fails.
 */
package app.ui.util

import app.util.GsonProvider
import com.common.randomchat.model.ApiError
import retrofit2.HttpException

internal fun HttpException.generateError(): ApiError? {
    // The parsed ApiError is copied with the HTTP status code as the first argument; a null parse
    // result skips the copy and returns null.
    return generateError(ApiError::class.java)?.copy(code())
}

internal fun<T> HttpException.generateError(type: Class<T>): T? {
    return try {
        // string() consumes the error body, so a second call on the same exception reads nothing;
        // any parse or read exception yields null.
        GsonProvider.gson.fromJson(response()?.errorBody()?.string(), type)
    } catch (ignored: Exception) { null }
}
