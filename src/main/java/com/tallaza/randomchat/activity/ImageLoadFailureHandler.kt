/*
 * Stateless Picasso callback. Success is ignored, and onError passes the possibly null exception
 * straight to Timber's warning log.
 */
package com.tallaza.randomchat.activity

import com.squareup.picasso.Callback
import timber.log.Timber

/**
 * Picasso callback for the full-screen photo: a failed load is logged and the view stays empty.
 */
class ImageLoadFailureHandler : Callback {
    override fun onSuccess() {}

    override fun onError(e: Exception?) {
        Timber.w(e)
    }
}
