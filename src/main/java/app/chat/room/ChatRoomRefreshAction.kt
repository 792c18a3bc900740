package app.chat.room

internal class ChatRoomRefreshAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        if (!owner.checkChatAllowedFor()) return

        // The menu collapses before the permission check, so it closes even when permission is
        // denied.
        owner.collapseFabMenuFor()

        if (!app.util.PermissionHelper.checkAndRequestPermissions(owner))
            return

        owner.onChatFinished()
    }
}
