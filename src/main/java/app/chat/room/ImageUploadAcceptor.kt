/*
 * Sends each received file as an "image" multipart part to the friend through messageSender,
 * tagged with position; null files or a missing sender are skipped.
 */
package app.chat.room

import com.common.randomchat.api.ApiProvider
import io.reactivex.functions.Consumer
import java.io.File

internal class ImageUploadAcceptor(private val owner: ChatRoomActivity, private val position: Int) : Consumer<File>
{
    override fun accept(t: File?) {
        if (owner.messageSender != null)
            t?.let { owner.messageSender?.sendImage(position, owner.friendId, owner.friendToken, ApiProvider.createFilePart("image", it)) }
    }
}
