/*
 * Drawer menu callback that closes the drawer, then passes the chat activity to
 * showDeleteFriendDialogFor.
 */
package app.chat.room

class ShowDeleteFriendDialogAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        showDeleteFriendDialog()
    }

    private fun showDeleteFriendDialog() {
        // Closes the drawer, then opens the delete-friend dialog; no state changes here.
        closeDrawerFor(chat)
        showDeleteFriendDialogFor(chat)
    }
}
