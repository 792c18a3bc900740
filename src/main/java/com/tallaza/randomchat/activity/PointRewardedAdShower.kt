/*
 * Shows a Unity rewarded video for PointActivity. Nothing happens unless canWatchAd is true, and
 * if the "rewardedVideo" placement is not ready, a toast is shown instead.
 */
package com.tallaza.randomchat.activity

import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.ToastHelper
import com.unity3d.ads.UnityAds

class PointRewardedAdShower(private val activity: PointActivity) : () -> Unit {
    override fun invoke() {
        showRewardedAd()
    }

    fun showRewardedAd() {
        if (activity.canWatchAd) {
            if (UnityAds.isReady("rewardedVideo")) UnityAds.show(activity, "rewardedVideo")
            else ToastHelper.showMessage(R.string.ad_not_ready)
        }
    }
}
