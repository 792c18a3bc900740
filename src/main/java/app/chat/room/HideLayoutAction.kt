/*
 * Hides the find-friend warning overlay and sets a preference flag for it.
 */
package app.chat.room

import android.view.View
import app.pref.AppPreferences

class HideLayoutAction(private val presenter: ChatRoomActivity) : Function0<Unit> {
    fun hideLayout() {
        // Set first, so the flag is stored even when binding is null.
        AppPreferences.isNoMoreFindFriendWarn = true
        val overlayLayout = presenter.binding?.findFriendWarnWrapper
        if (overlayLayout != null) {
            overlayLayout.visibility = View.GONE
        }
    }

    override fun invoke() {
        hideLayout()
    }
}
