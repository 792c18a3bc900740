/*
 * Reacts to the event page's load cycle for EventWebViewActivity: a progress dialog is made when a
 * page starts, and it is closed when the page finishes or fails. A failure also reveals the
 * layout's error text and a snackbar. Each load callback first returns if the activity is
 * finishing, so no dialog or view is touched while the screen is closing.
 */
package com.common.randomchat.ui.webview

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dialog.AlertBuilder
import app.util.ToastHelper
import com.google.android.material.snackbar.Snackbar

class EventWebViewClient(private val activity: EventWebViewActivity): WebViewClient() {

    /**
     * Built on the first page start; since it is never set back to null, later page starts reuse
     * it.
     */
    private var loadingDialog: Dialog? = null

    override fun onPageFinished(view: WebView, url: String) {
        if (activity.isFinishing) return
        loadingDialog?.dismiss()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (activity.isFinishing) return

        if (loadingDialog == null) {
            loadingDialog = ToastHelper.createProgressDialog(activity)?.apply {
                // Cancelling the progress dialog stops the load and closes the whole screen.
                setOnCancelListener {
                    activity.binding?.webView?.stopLoading()
                    activity.finish()
                }
            }
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        if (activity.isFinishing) return

        loadingDialog?.dismiss()

        activity.binding?.errorText?.visibility = View.VISIBLE

        // The snackbar stays until dismissed; its detail action shows the full error description
        // in an alert.
        Snackbar.make(view, description, Snackbar.LENGTH_INDEFINITE)
            .setAction("detail") {
                val alert = AlertBuilder(activity)
                alert.setMessage(description)
                alert.show()
            }
            .show()
    }

    /**
     * Always returns true, so the WebView never navigates itself. mailto links go to ACTION_SENDTO
     * and everything else to ACTION_VIEW; a link that no app handles is ignored.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        try {
            if (url?.startsWith("mailto:") == true) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                activity.startActivity(intent)
                return true
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Non-mailto links start from the WebView's context rather than from the activity.
            view.context.startActivity(intent);
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true;
    }

}
