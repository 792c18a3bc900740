/*
 * Callback that hides the chat activity's find-friend warning overlay by setting it to GONE.
 */
package app.chat.room

import android.view.View

internal class HideFindFriendWarnAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        // No-op while the binding or the overlay is not available.
        owner.binding?.findFriendWarnWrapper?.visibility = View.GONE
    }
}
