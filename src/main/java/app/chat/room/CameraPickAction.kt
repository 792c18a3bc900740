package app.chat.room

import com.mlsdev.rximagepicker.Sources

internal class CameraPickAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        if (!owner.checkChatAllowedFor()) return

        // Without permissions the camera is not opened and the menu stays expanded.
        if (!app.util.PermissionHelper.checkAndRequestPermissions(owner))
            return

        owner.pickImagesFor(Sources.CAMERA)
        owner.collapseFabMenuFor()
    }
}
