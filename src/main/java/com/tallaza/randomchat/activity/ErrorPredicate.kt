/*
 * Returns true for every API error, including a null one.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.model.ApiError

object ErrorPredicate : (ApiError?) -> Boolean {
    override fun invoke(error: ApiError?): Boolean {
        return true
    }
}
