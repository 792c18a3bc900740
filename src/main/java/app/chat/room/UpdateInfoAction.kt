package app.chat.room

class UpdateInfoAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        updateInfo()
    }

    private fun updateInfo() {
        // Closes the drawer, then shows the pause dialog; no info changes here.
        closeDrawerFor(chat)
        showPauseDialogFor(chat)
    }
}
