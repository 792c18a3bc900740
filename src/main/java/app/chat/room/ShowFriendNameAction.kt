package app.chat.room

import app.base.StringIds

class ShowFriendNameAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        showFriendName()
    }

    private fun showFriendName() {
        closeDrawerFor(chat)
        // Same as ShowFriendLabelAction, except it adds sample text messages instead of video.
        addSampleTextMessagesFor(chat)
        chat.binding?.chatNavBody?.typeLabel?.setText(StringIds.friend)
    }
}
