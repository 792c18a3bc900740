package app.home.main

import app.pref.AppPreferences

/**
 * Completion action for consumePoints; holds the handlers only to reach the presenter.
 */
internal class ConsumePointCompleteAction(private val handlers: ConsumePointHandlers) : () -> Unit {
    override fun invoke() {
        resetAndFetchUser()
    }

    // Points were consumed on the server, so clear the pending amount and reload the user
    private fun resetAndFetchUser() {
        AppPreferences.needConsumePoint = 0
        handlers.presenter.fetchUser()
    }
}
