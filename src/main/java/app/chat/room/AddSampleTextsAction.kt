/*
 * Debug drawer action that closes the drawer, puts sample text rows in the list only and sets the
 * header label.
 */
package app.chat.room

import app.base.StringIds

class AddSampleTextsAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        addSampleTexts()
    }

    private fun addSampleTexts() {
        closeDrawerFor(chat)
        // Same as AddSampleVideosAction, except it adds sample text messages instead of video.
        addSampleTextMessagesFor(chat)
        chat.binding?.chatNavBody?.typeLabel?.setText(StringIds.friend)
    }
}
