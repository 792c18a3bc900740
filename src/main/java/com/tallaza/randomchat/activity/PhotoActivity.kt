/*
 * Shows one image full screen in a zoomable view, loaded with Picasso from either a content URI or
 * a web URL passed as an intent extra. Callers build the intent with one of the two companion
 * factories. onCreate marks the window secure, wires the toolbar's back button and then loads the
 * image, preferring the URI extra when both are present.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar

import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso

import app.base2.BaseActivity

class PhotoActivity : BaseActivity() {

    companion object {
        private val imageUriKey = "image_uri"
        private val imageUrlKey = "image_url"

        /**
         * The URI is stored in string form, and loadImage turns it back into a Uri with Uri.parse.
         */
        fun createIntent(context: Context, uri: Uri): Intent {
            return with(Intent(context, PhotoActivity::class.java)) {
                putExtra(imageUriKey, uri.toString())
            }
        }

        fun createIntent(context: Context, url: String): Intent {
            return with(Intent(context, PhotoActivity::class.java)) {
                putExtra(imageUrlKey, url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_activity)
        // FLAG_SECURE blocks screenshots and keeps the window content out of non-secure displays
        // such as the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        findViewById<Toolbar>(ViewIds.toolbar)?.let {
            it.setNavigationOnClickListener(PhotoCloseListener(this))
        }

        loadImage()
    }

    private fun loadImage() {
        val extras = intent?.extras

        // Without extras no request is made and the image view stays empty.
        if (extras == null) {
            return
        }

        // TextUtils.isEmpty treats a missing extra and an empty string alike, so either one falls
        // through to the URL branch.
        if (!TextUtils.isEmpty(extras.getString(imageUriKey))) {
            val imageUri = Uri.parse(extras.getString(imageUriKey))

            // Exceptions thrown while the request is built or started are swallowed; failures
            // during loading go to ImageLoadFailureHandler.
            try {
                Picasso.get().load(imageUri)
                        .fit().centerInside().into(findViewById<PhotoView>(ViewIds.image), ImageLoadFailureHandler())
            } catch (e: Exception) {
            }
        } else {
            if (!TextUtils.isEmpty(extras.getString(imageUrlKey))) {
                try {
                    Picasso.get().load(extras.getString(imageUrlKey))
                            .fit().centerInside().into(findViewById<PhotoView>(ViewIds.image), ImageLoadFailureHandler())
                } catch (e: Exception) {
                }
            }
        }
    }
}
