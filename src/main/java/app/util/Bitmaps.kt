/*
 * Decodes an image file at reduced size, reading only its dimensions first and then decoding with
 * a sample size taken from them.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class Bitmaps {
    companion object {
        fun decodeSampled(path: String, maxWidth: Int, maxHeight: Int): Bitmap {
            val bmOptions = BitmapFactory.Options()
            bmOptions.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, bmOptions)

            // Uses integer division, so 4000x3000 with limits of 1024x768 gives max(3, 3) = 3.
            val inSampleSize = Math.max(
                    bmOptions.outWidth / maxWidth,
                    bmOptions.outHeight / maxHeight)
            bmOptions.inJustDecodeBounds = false
            bmOptions.inSampleSize = inSampleSize
            return BitmapFactory.decodeFile(path, bmOptions)
        }
    }
}
