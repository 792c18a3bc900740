/*
 * Shows an event page in a WebView with two buttons: one closes the screen, the other also stores
 * a reminder date one day ahead for the page's URL through AppPreferences. The URL comes from the
 * launching intent's data and is loaded in setupWebView, which also attaches EventWebChromeClient
 * and EventWebViewClient. Both clients hold this activity and read binding, which is why binding
 * is internal.
 */
package com.common.randomchat.ui.webview

import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.LayoutIds
import app.base2.BaseActivity
import app.ui.binding.WebDialogBase
import app.pref.AppPreferences
import app.ui.util.onClick
import java.util.Calendar
import java.util.Date

class EventWebViewActivity : BaseActivity() {

    internal var binding: WebDialogBase? = null
    private var pageUri: Uri? = null

    private val reminderDays = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.event_web_view_activity,
            null,
            false
        )

        setContentView(binding?.root)

        setupWebView()
        setupButtons()
    }

    private fun setupButtons() {
        binding?.negativeButton?.onClick {
            remindLater()
        }
        binding?.positiveButton?.onClick {
            closeIfAllowed()
        }
    }

    fun closeIfAllowed() {
        // Nothing happens when throttle() returns true.
        if (throttle()) return
        finish()
    }

    fun remindLater() {
        if (throttle()) return

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Example: a call at 10:00 today stores 10:00 tomorrow, since reminderDays is 1.
        calendar.add(Calendar.DATE, reminderDays)

        // Without a page URI nothing is saved, but the screen still closes.
        pageUri?.toString()?.let {
            AppPreferences.saveEventPopup(it, calendar.time, false)
        }

        finish()
    }

    fun loadUrl(uri: Uri?) {
        if (binding?.webView == null || uri == null) return
        binding?.webView?.loadUrl(uri.toString())
    }

    override fun onBackPressed() {
        if (binding?.webView == null) return

        // Back walks the page history first and leaves the screen only once the WebView has none.
        binding?.webView?.let { webView->
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    protected fun setupWebView() {
        binding?.webView?.webChromeClient = EventWebChromeClient(this)
        binding?.webView?.webViewClient = EventWebViewClient(this)

        binding?.webView?.settings?.javaScriptEnabled = true

        intent?.data?.let { uri ->
            pageUri = uri
            loadUrl(pageUri)
        }
    }

    override fun onDestroy() {
        // The clients are detached before super.onDestroy, so later WebView callbacks no longer
        // reach this activity through them.
        binding?.webView?.loadUrl("about:blank")
        binding?.webView?.webViewClient = null
        binding?.webView?.webChromeClient = null

        super.onDestroy()
    }
}
