/*
 * Sets up the upgrade-required screen and makes it a task of its own. loadUpgrade runs getUpgrade
 * on an IO thread, delivers the result on the main thread to UpgradeObserver, and stops listening
 * at onDestroy. Helpers read the binding and set the reason through the companion functions.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base2.BaseActivity
import app.ui.util.onClick
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.TwoTextBaseBinding
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shown when an upgrade is required. It loads upgrade info on create, and taps on the subtitle
 * text run AppNameMessageAction.
 */
class UpgradeRequiredActivity : BaseActivity() {
    internal var binding: TwoTextBaseBinding? = null
    /**
     * Null until setReason is called, and setReason may set it back to null.
     */
    internal var reason: String? = null
    private fun loadUpgrade() {
        // subscribeOn moves the call off the main thread, observeOn brings its result back for UI
        // work, and bindUntilEvent drops the result once the activity is destroyed.
        val single = ApiProvider.service.getUpgrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
        single.subscribeApi(init = UpgradeObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.upgrade_required_activity, null, false)
        setContentView(binding?.root)
        binding?.subtitleText?.onClick(listener = AppNameMessageAction(this))
        loadUpgrade()
    }

    companion object {
        fun setReason(activity: UpgradeRequiredActivity, reason: String?) {
            activity.reason = reason
        }

        fun getBinding(activity: UpgradeRequiredActivity): TwoTextBaseBinding? = activity.binding

        fun createIntent(context: Context): Intent {
            // NEW_TASK with CLEAR_TASK clears the existing task, so this screen becomes its only
            // activity and pressing back leaves the app; NEW_TASK also lets a non-activity context
            // start it.
            return Intent(context, UpgradeRequiredActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
