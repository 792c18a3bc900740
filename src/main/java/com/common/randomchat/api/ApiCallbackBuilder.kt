/*
 * Holds the optional callbacks for one API call; subclasses fill them from their init lambdas, and
 * createObserver wraps the builder in a ConfiguredApiSubscriber, which reads these fields only
 * when events arrive.
 */
package com.common.randomchat.api

import android.content.Context
import com.common.randomchat.model.ApiError

abstract class ApiCallbackBuilder<T>(private val context: Context?) {

    var nextHandler: ((T) -> Unit)? = null

    var completeHandler: (() -> Unit)? = null

    var completeFallback: (() -> Unit)? = null
        private set

    internal var apiErrorPredicate: ((ApiError?) -> Boolean)? = null

    internal var throwablePredicate: ((Throwable) -> Boolean)? = null

    internal var throwableConsumer: ((Throwable) -> Unit)? = null

    /**
     * A true result marks the error handled and skips the default toast.
     */
    fun onApiError(function: (ApiError?) -> Boolean) {
        apiErrorPredicate = function
    }

    fun onThrowable(function: (Throwable) -> Boolean) {
        throwablePredicate = function
    }

    fun createObserver(): BaseApiObserver<T> {
        return ConfiguredApiSubscriber(this, context)
    }
}
