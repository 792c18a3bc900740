package app.chat.room

import android.net.Uri
import io.reactivex.functions.Consumer

internal class UriAcceptor(private val owner: ChatRoomActivity) : Consumer<Uri> {
    /**
     * Each emitted image URI is passed straight to sendPickedImage.
     */
    override fun accept(t: Uri) {
        owner.sendPickedImage(t)
    }
}
