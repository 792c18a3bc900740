/*
 * Drawer menu callback that closes the drawer for the chat activity and opens name editing.
 */
package app.chat.room

class EditNameAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        editName()
    }

    private fun editName() {
        // The drawer is closed before the edit-name screen opens.
        closeDrawerFor(chat)
        chat.openEditName()
    }
}
