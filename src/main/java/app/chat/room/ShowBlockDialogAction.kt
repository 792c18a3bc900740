/*
 * Drawer menu callback that closes the drawer and passes the chat activity to showBlockDialogFor.
 */
package app.chat.room

class ShowBlockDialogAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        showBlockDialog()
    }

    private fun showBlockDialog() {
        // Closes the drawer, then shows the block dialog; no info changes here.
        closeDrawerFor(chat)
        showBlockDialogFor(chat)
    }
}
