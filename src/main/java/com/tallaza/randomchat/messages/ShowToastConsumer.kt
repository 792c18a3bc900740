package com.tallaza.randomchat.messages

import android.widget.Toast
import com.tallaza.randomchat.RCApplication
import d.a.c.f_2

class ShowToastConsumer(private val message: CharSequence) : f_2<CharSequence> {
    override fun accept(charSequence: CharSequence) {
        // Cancels any toast still showing so rapid messages replace each other instead of
        // queueing.
        ToastHelper.currentToast?.cancel()
        ToastHelper.currentToast =
            Toast.makeText(
                RCApplication.instance, message, Toast.LENGTH_SHORT
            )
        ToastHelper.currentToast?.show()
    }
}
