/*
 * Drawer menu callback that closes the drawer and passes the chat activity to showReportDialogFor.
 */
package app.chat.room

class ShowReportDialogAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        showReportDialog()
    }

    private fun showReportDialog() {
        // Closes the drawer and shows the report dialog; nothing is reloaded here.
        closeDrawerFor(chat)
        showReportDialogFor(chat)
    }
}
