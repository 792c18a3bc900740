/*
 * Replaces each file with the JPEG that MediaStorage.compressToJpeg produces from it.
 */
package app.chat.room

import app.util.MediaStorage
import io.reactivex.functions.Function
import java.io.File

internal val FileToCacheMapper = Function<File, File> { file: File ->
    MediaStorage.instance.compressToJpeg(file)
}
