/*
 * Starts voice recording from the chat menu: chat must be allowed and permissions granted before
 * the record dialog is shown.
 */
package app.chat.room

internal class RecordVoiceAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        if (!owner.checkChatAllowed()) return

        // The menu collapses before the permission check, so it closes even when permission is
        // denied.
        owner.collapseFabMenu()

        if (!app.util.PermissionHelper.checkAndRequestPermissions(owner))
            return

        owner.showRecordDialog()
    }
}
