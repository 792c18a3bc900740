package app.chat.room

class ClearAndReloadAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        clearAndReload()
    }

    private fun clearAndReload() {
        // Closes the drawer and shows the report dialog; nothing is reloaded here.
        closeDrawerFor(chat)
        showReportDialogFor(chat)
    }
}
