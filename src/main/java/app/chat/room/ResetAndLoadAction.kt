package app.chat.room

class ResetAndLoadAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        resetAndLoad()
    }

    private fun resetAndLoad() {
        // Closes the drawer, then shows the leave-chat dialog; nothing is reset here.
        closeDrawerFor(chat)
        showLeaveChatDialogFor(chat)
    }
}
