/*
 * Shows the message given at construction as a short toast, ignoring the emitted value. Any toast
 * still held in ToastHelper.currentToast is cancelled first, so messages replace one another
 * instead of queueing.
 */
package com.tallaza.randomchat.messages

import android.widget.Toast
import com.tallaza.randomchat.RCApplication
import io.reactivex.functions.Consumer

class ShowToastConsumer(private val message: CharSequence) : Consumer<CharSequence> {
    override fun accept(charSequence: CharSequence) {
        ToastHelper.currentToast?.cancel()
        ToastHelper.currentToast =
            Toast.makeText(
                RCApplication.instance, message, Toast.LENGTH_SHORT
            )
        ToastHelper.currentToast?.show()
    }
}
