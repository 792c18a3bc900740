package app.chat.room

internal class ChatRoomCloseAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        if (!owner.checkChatAllowedFor()) return

        owner.collapseFabMenuFor()

        if (!app.util.PermissionHelper.checkAndRequestPermissions(owner))
            return

        // The video directory is cleared only after permissions are granted, before the picker
        // opens.
        app.util.MediaStorage.instance.clearVideoDir()
        owner.openMediaPickerFor()
    }
}
