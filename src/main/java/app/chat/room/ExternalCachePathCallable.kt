/*
 * Compresses the video at path into the external cache directory with SiliCompressor and returns
 * the string compressVideo gives; the work happens only when call runs.
 */
package app.chat.room

import android.content.Context
import com.iceteck.silicompressorr.SiliCompressor
import java.net.URISyntaxException
import java.util.concurrent.Callable

internal class ExternalCachePathCallable(private val context: Context, private val path: String) : Callable<String> {
    @Throws(URISyntaxException::class)
    override fun call(): String {
        return SiliCompressor.with(context)
                .compressVideo(path, context.externalCacheDir.absolutePath.toString())
    }
}
