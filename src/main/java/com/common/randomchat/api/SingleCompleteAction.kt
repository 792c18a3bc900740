/*
 * RxJava Action for Single.doFinally that runs an optional callback; a null callback does nothing.
 */
package com.common.randomchat.api

import io.reactivex.functions.Action

internal class SingleCompleteAction(private val callback: (() -> Unit)?) : Action {

    override fun run() {
        callback?.invoke()
    }
}
