/*
 * Picks an image from the camera only after the chat check and the permission check both pass,
 * then collapses the FAB menu.
 */
package app.chat.room

import com.mlsdev.rximagepicker.Sources

internal class CameraPickAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        if (!owner.checkChatAllowed()) return

        if (!app.util.PermissionHelper.checkAndRequestPermissions(owner))
            return

        owner.pickImage(Sources.CAMERA)
        owner.collapseFabMenu()
    }
}
