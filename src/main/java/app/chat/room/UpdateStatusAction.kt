package app.chat.room

class UpdateStatusAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        updateStatus()
    }

    private fun updateStatus() {
        // Closes the drawer, then opens the add-friend dialog; no status changes here.
        closeDrawerFor(chat)
        showAddFriendDialogFor(chat)
    }
}
