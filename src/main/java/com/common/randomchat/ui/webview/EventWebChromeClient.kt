package com.common.randomchat.ui.webview

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import app.base.StringIds
import app.dialog.AlertBuilder

class EventWebChromeClient(private val activity: EventWebViewActivity): WebChromeClient() {

    /**
     * A window.close() from the page closes the whole screen.
     */
    override fun onCloseWindow(window: WebView) {
        activity.finish()
    }

    /**
     * Returning true suppresses the WebView's default alert dialog; confirm releases the page.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val alert = AlertBuilder(activity)
        alert.setMessage(message)
        alert.setPositiveButton(StringIds.confirm) { _, _ -> result.confirm() }
        // Back or an outside tap answers the page too, so its script is never left waiting.
        alert.show().setOnCancelListener { result.cancel() }

        return true // I handled it
    }

    /**
     * A leave-page prompt reuses the yes/no dialog. Yes lets the navigation proceed and no keeps
     * the page.
     */
    override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return onJsConfirm(view, url, message, result)
    }

    /**
     * Returning true hands the pending result to this dialog: yes confirms and no cancels.
     */
    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val alert = AlertBuilder(activity)
        alert.setMessage(message)
        alert.setPositiveButton(StringIds.yes) { _, _ -> result.confirm() }
        alert.setNegativeButton(StringIds.no) { _, _ -> result.cancel() }
        // Back or an outside tap answers the page too, so its script is never left waiting.
        alert.show().setOnCancelListener { result.cancel() }

        return true // I handled it
    }

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult): Boolean {
        // The input field is prefilled with the page's default value.
        val input = EditText(activity)
        input.setText(defaultValue)

        val alert = AlertBuilder(activity)
        alert.setMessage(message)
        alert.setCustomView(input)
        alert.setPositiveButton(StringIds.yes) { _, _ -> result.confirm(input.text.toString()) }
        alert.setNegativeButton(StringIds.no) { _, _ -> result.cancel() }
        // Back or an outside tap answers the page too, so its script is never left waiting.
        alert.show().setOnCancelListener { result.cancel() }

        return true // I handled it
    }

    /**
     * The page title becomes the activity title.
     */
    override fun onReceivedTitle(view: WebView, title: String) {
        activity.title = title
    }

}
