/*
 * Starts video picking from the chat menu: it stops if chat is not allowed, collapses the menu,
 * and opens the picker only after a permission check.
 */
package app.chat.room

internal class PickVideoAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        if (!owner.checkChatAllowed()) return

        owner.collapseFabMenu()

        if (!app.util.PermissionHelper.checkAndRequestPermissions(owner))
            return

        // The video directory is cleared only after permissions are granted, before the picker
        // opens.
        app.util.MediaStorage.instance.clearVideoDir()
        owner.openVideoPicker()
    }
}
