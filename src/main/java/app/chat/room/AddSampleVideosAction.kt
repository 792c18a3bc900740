/*
 * Debug drawer action that closes the drawer, puts sample video rows in the list only and sets the
 * header label.
 */
package app.chat.room

import app.base.StringIds

class AddSampleVideosAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        addSampleVideos()
    }

    private fun addSampleVideos() {
        closeDrawerFor(chat)
        // Same as AddSampleTextsAction, except it adds sample video messages instead of text.
        addSampleVideoMessagesFor(chat)
        chat.binding?.chatNavBody?.typeLabel?.setText(StringIds.friend)
    }
}
