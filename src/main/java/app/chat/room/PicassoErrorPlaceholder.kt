/*
 * Picasso callback that shows a gray broken-image drawable in the target view when loading fails,
 * and does nothing on success.
 */
package app.chat.room

import android.widget.ImageView
import app.base.DrawableIds
import com.squareup.picasso.Callback

class PicassoErrorPlaceholder internal constructor(private val imageView: ImageView) : Callback {
    override fun onError(e: Exception?) {
        imageView.setImageResource(DrawableIds.ic_broken_image_gray)
    }

    override fun onSuccess() {}
}
