package app.chat.room

class ReconnectAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        reconnect()
    }

    private fun reconnect() {
        // The drawer is closed before the chat is prepared again.
        closeDrawerFor(chat)
        chat.onChatPrepared()
    }
}
