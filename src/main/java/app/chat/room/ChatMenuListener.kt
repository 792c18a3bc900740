package app.chat.room

import com.getbase.floatingactionbutton.FloatingActionsMenu
import app.ui.util.hideKeyboard
import app.util.PermissionHelper

/**
 * b() shows the overlay and a() hides it, both on the given activity.
 */
internal class ChatMenuListener(private val presenter: ChatRoomActivity) : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

    override fun a() {
        hideOverlayFor(presenter)
    }

    /**
     * Permissions are checked and the keyboard hidden before the overlay appears.
     */
    override fun b() {
        PermissionHelper.checkAndRequestPermissions(presenter)
        presenter.binding?.messageEditText?.hideKeyboard()
        showOverlayFor(presenter)
    }
}
