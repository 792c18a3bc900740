/*
 * Drawer menu callback that closes the drawer and passes the chat activity to
 * showLeaveChatDialogFor.
 */
package app.chat.room

class ShowLeaveChatDialogAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        showLeaveChatDialog()
    }

    private fun showLeaveChatDialog() {
        // Closes the drawer, then shows the leave-chat dialog; nothing is reset here.
        closeDrawerFor(chat)
        showLeaveChatDialogFor(chat)
    }
}
