/*
 * Holds one chat entry whose type tells the side (You or Me) and media kind, or an End or Typing
 * marker. The secondary constructors set createdAt to the current time and fill either text
 * content or a URL with an image URI. getThumbPath renders a thumbnail from contentUrl on first
 * use and caches its path; getThumbFile wraps that path in a File.
 */
package com.common.randomchat.model

import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import app.util.MediaStorage
import java.io.File
import java.util.Date

class ChatMessage(var messageType: MessageType,
                  var content: String?,
                  var contentUrl: String?,
                  var imageUri: Uri?,
                  var createdAt: Date?,
                  var isSentFailed: Boolean) {

    var id: Long = 0
    var thumbnail: String? = null

    constructor(messageType: MessageType) : this(messageType, null, null, null, Date(), false)

    constructor(messageType: MessageType, content: String, isSentFailed: Boolean) : this(messageType, content, null, null, Date(), isSentFailed)

    constructor(messageType: MessageType, contentUrl: String?, imageUri: Uri?, isSentFailed: Boolean) : this(messageType, null, contentUrl, imageUri, Date(), isSentFailed)


    enum class MessageType {
        YouText, YouImage, YouVoice, YouVideo, MeText, MeImage, MeVoice, MeVideo, End, Typing
    }

    fun getThumbPath(): String? {
        if (contentUrl == null) {
            return null
        }

        // The thumbnail is made once, as a PNG at quality 100; later calls return the cached path
        // even if contentUrl has changed.
        if (thumbnail == null) {
            val newFile = MediaStorage.instance.newPngFile()
            val thumb = ThumbnailUtils.createVideoThumbnail(contentUrl!!, MediaStore.Images.Thumbnails.MINI_KIND)
            MediaStorage.instance.saveBitmap(thumb, newFile, 100)
            thumbnail = newFile.absolutePath
        }
        return thumbnail
    }

    fun getThumbFile(): File {
        // Throws NullPointerException when contentUrl is null, because getThumbPath then returns
        // null.
        return File(getThumbPath()!!)
    }
}
