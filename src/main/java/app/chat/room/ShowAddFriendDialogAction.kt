/*
 * Drawer menu callback that closes the drawer and passes the chat activity to
 * showAddFriendDialogFor.
 */
package app.chat.room

class ShowAddFriendDialogAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        showAddFriendDialog()
    }

    private fun showAddFriendDialog() {
        // Closes the drawer, then opens the add-friend dialog; no status changes here.
        closeDrawerFor(chat)
        showAddFriendDialogFor(chat)
    }
}
