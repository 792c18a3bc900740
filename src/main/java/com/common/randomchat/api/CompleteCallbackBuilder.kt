/*
 * Callback builder for Completable calls; init runs in the constructor, so onComplete's handler is
 * set before createObserver.
 */
package com.common.randomchat.api

import android.content.Context

class CompleteCallbackBuilder(
    context: Context?,
    init: CompleteCallbackBuilder.() -> Unit
) :
    ApiCallbackBuilder<Unit>(context) {

    init {
        init()
    }

    fun onComplete(function: () -> Unit) {
        completeHandler = function
    }
}
