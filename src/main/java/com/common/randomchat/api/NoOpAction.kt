/*
 * Shared do-nothing function object, used as the default dismissListener for showToast.
 */
package com.common.randomchat.api

internal class NoOpAction private constructor() : () -> Unit {

    fun doNothing() {
    }

    override fun invoke() {
        doNothing()
    }

    companion object {
        val instance = NoOpAction()
    }
}
