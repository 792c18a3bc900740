/*
 * Observer that forwards each BaseApiObserver hook to the handlers stored in its
 * ApiCallbackBuilder, falling back to the base behavior when a handler is unset.
 */
package com.common.randomchat.api

import android.content.Context
import com.common.randomchat.model.ApiError

internal class ConfiguredApiSubscriber<T>(
    private val builder: ApiCallbackBuilder<T>,
    context: Context?,
) : BaseApiObserver<T>(context) {

    public override fun handleResult(t: T) {
        builder.nextHandler?.invoke(t)
    }

    public override fun handleApiError(error: ApiError?): Boolean {
        return builder.apiErrorPredicate?.invoke(error) ?: super.handleApiError(error)
    }

    public override fun handleThrowable(e: Throwable): Boolean {
        return builder.throwablePredicate?.invoke(e) ?: super.handleThrowable(e)
    }

    public override fun handleError(e: Throwable) {
        // invoke returns Unit, never null, so the default toast runs only when no consumer is set.
        builder.throwableConsumer?.invoke(e) ?: super.handleError(e)
    }

    override fun onComplete() {
        // Completion reaches completeHandler only when no nextHandler exists, and completeFallback
        // runs only when completeHandler is null.
        if ((builder.nextHandler == null) && (builder.completeHandler != null)) {
            builder.completeHandler?.invoke()
        }

        if ((builder.completeHandler == null) && (builder.completeFallback != null)) {
            builder.completeFallback?.invoke()
        }
    }
}
