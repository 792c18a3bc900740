package app.chat.room

import app.base.StringIds

class ShowFriendLabelAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        showFriendLabel()
    }

    private fun showFriendLabel() {
        closeDrawerFor(chat)
        // Same as ShowFriendNameAction, except it adds sample video messages instead of text.
        addSampleVideoMessagesFor(chat)
        chat.binding?.chatNavBody?.typeLabel?.setText(StringIds.friend)
    }
}
