/*
 * Callback builder for Single calls; init runs in the constructor, so onNext's handler is set
 * before createObserver.
 */
package com.common.randomchat.api

import android.content.Context

class NextCallbackBuilder<T>(
    context: Context?,
    init: NextCallbackBuilder<T>.() -> Unit
) :
    ApiCallbackBuilder<T>(context) {

    init {
        init()
    }

    fun onNext(function: (T) -> Unit) {
        nextHandler = function
    }
}
