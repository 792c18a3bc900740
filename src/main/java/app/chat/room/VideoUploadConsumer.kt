/*
 * Uploads a video to the friend along with its thumbnail, or rejects it when it is too large. A
 * rejected video gets a toast and is reported to the presenter's view as failed. Otherwise both
 * files become multipart parts named video and thumbnail and are sent with the friend id, the
 * friend token and an encrypted token. The consumer passes itself to the completion and setup
 * helpers, so they can read its internal fields.
 */
package app.chat.room

import app.base.StringIds
import app.util.SecurityUtils
import app.util.ToastHelper
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.SimpleMessage
import io.reactivex.functions.Consumer
import java.io.File

class VideoUploadConsumer(
    internal val presenter: ChatPresenterImpl,
    internal val message: SimpleMessage,
    internal val thumbnail: File,
    internal val friendId: String,
    internal val friendToken: String
) : Consumer<File> {
    /**
     * videoFile is the video itself; thumbnail is sent as the thumbnail part.
     */
    override fun accept(videoFile: File) {
        // Videos larger than 20 MB are rejected before upload
        if (videoFile.length() > 20971520) {
            // The limit is 20971520 bytes, which is 20 × 1024 × 1024; a file of exactly that
            // length is still uploaded, and one byte more is rejected.
            ToastHelper.showToastRes(StringIds.warn_limit_send_file)
            val v = presenter.view
            if (v != null) {
                v.onMessageSent(message, false)
            }
        } else {
            val api = ApiProvider
            val videoPart = api.createFilePart("video", videoFile)
            val thumbnailPart = api.createFilePart("thumbnail", thumbnail)
            // A null encrypted token is replaced with an empty string, so the request always gets
            // a non-null argument.
            val request = api.service.sendVideo(
                friendId,
                friendToken,
                SecurityUtils.encryptToken().orEmpty(),
                videoPart,
                thumbnailPart
            )
            request.subscribeApi(
                onComplete = ChatSessionRefreshAction(this),
                init = SendMessageConfigurerAlt(this)
            )
        }
    }
}
