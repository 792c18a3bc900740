/*
 * Toast entry point that resolves string resources, drops null or empty text, and moves display to
 * the main thread via an Observable; ShowToastConsumer shows the text and LogErrorConsumer
 * receives failures.
 */
package com.tallaza.randomchat.messages

import android.text.TextUtils
import android.widget.Toast
import com.tallaza.randomchat.RCApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object ToastHelper {

    /**
     * Shared with ShowToastConsumer so that each new toast can cancel the previous one.
     */
    internal var currentToast: Toast? = null

    fun showMessage(messageID: Int) {
        val message = RCApplication.instance.getString(messageID)
        showMessage(message)
    }

    fun showMessage(message: CharSequence?) {
        if (TextUtils.isEmpty(message)) {
            return
        }

        // The isEmpty check has already returned for null, so the assertion holds.
        Observable.just(message!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowToastConsumer(message), LogErrorConsumer)
    }
}
