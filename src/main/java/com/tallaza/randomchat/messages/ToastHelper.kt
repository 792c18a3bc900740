package com.tallaza.randomchat.messages

import android.text.TextUtils
import android.widget.Toast
import com.tallaza.randomchat.RCApplication
import d.a.a.b.b_2
import d.a.p

object ToastHelper {

    /**
     * Holds the last shown toast so the next one can cancel it.
     */
    internal var currentToast: Toast? = null

    fun showMessage(messageID: Int) {
        val message = RCApplication.instance?.getString(messageID) ?: ""
        showMessage(message)
    }

    fun showMessage(message: CharSequence?) {
        // Null or empty text, including a missing application instance, shows nothing.
        if (TextUtils.isEmpty(message)) {
            return
        }

        p.just(message!!)
            .observeOn(b_2.a())
            .subscribe(ShowToastConsumer(message), LogErrorConsumer)
    }
}
