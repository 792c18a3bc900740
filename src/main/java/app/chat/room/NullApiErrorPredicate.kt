/*
 * Accepts any API error, null included, by always returning true.
 */
package app.chat.room

import com.common.randomchat.model.ApiError

internal object NullApiErrorPredicate : (ApiError?) -> Boolean {

    override fun invoke(apiError: ApiError?): Boolean {
        return true
    }
}
