package app.chat.room

class UpdateStateAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        updateState()
    }

    private fun updateState() {
        // Closes the drawer, then opens the delete-friend dialog; no state changes here.
        closeDrawerFor(chat)
        showDeleteFriendDialogFor(chat)
    }
}
