/*
 * Minimal gate screen. It inflates its layout with data binding, sets it as the content and hands
 * retry taps to a RetryNetworkAction that holds this activity.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.BaseActivity
import app.ui.util.onClick
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
import com.tallaza.randomchat.databinding.NoNetworkActivityBinding

/**
 * Shown when there is no network; the retry button opens the home screen once a network is back.
 */
class NoNetworkActivity : BaseActivity() {
    private var binding: NoNetworkActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.no_network_activity, null, false)
        // binding was assigned on the line above, so binding?.root is not null here.
        setContentView(binding?.root)
        findViewById<View>(ViewIds.retry_button).onClick(listener = RetryNetworkAction(this))
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets any context start this screen, not only an activity.
         */
        fun createIntent(context: Context): Intent {
            // Like the other gate screens it starts a fresh task, so back cannot reach earlier
            // screens.
            return Intent(context, NoNetworkActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
