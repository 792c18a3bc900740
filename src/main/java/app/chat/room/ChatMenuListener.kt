package app.chat.room

import com.getbase.floatingactionbutton.FloatingActionsMenu
import app.ui.util.hideKeyboard
import app.util.PermissionHelper

/**
 * Expanding shows the overlay and collapsing hides it, both on the given activity.
 */
internal class ChatMenuListener(private val presenter: ChatRoomActivity) : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

    override fun onMenuCollapsed() {
        hideOverlayFor(presenter)
    }

    /**
     * Permissions are checked and the keyboard hidden before the overlay appears.
     */
    override fun onMenuExpanded() {
        PermissionHelper.checkAndRequestPermissions(presenter)
        presenter.binding?.chat?.hideKeyboard()
        showOverlayFor(presenter)
    }
}
