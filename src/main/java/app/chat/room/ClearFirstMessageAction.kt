/*
 * A no-argument callback that writes null to the firstMessage preference each time it runs.
 */
package app.chat.room

import app.pref.AppPreferences

/**
 * Clears the saved first-message count, so the next sendFirstMessage starts again at 1.
 */
internal object ClearFirstMessageAction : () -> Unit {

    override fun invoke() {
        AppPreferences.firstMessage = null
    }
}
