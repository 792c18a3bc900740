/*
 * Follows the same steps as the camera action but picks from the gallery: chat check, permission
 * check, then pick and collapse the FAB menu.
 */
package app.chat.room

import app.util.PermissionHelper
import com.mlsdev.rximagepicker.Sources

internal class GalleryPickAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        if (!owner.checkChatAllowed()) return

        if (!PermissionHelper.checkAndRequestPermissions(owner))
            return

        owner.pickImage(Sources.GALLERY)
        owner.collapseFabMenu()
    }
}
