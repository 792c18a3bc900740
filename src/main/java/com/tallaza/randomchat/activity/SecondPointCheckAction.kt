/*
 * Does the same check for secondProperty. A missing user or property counts as zero points, and a
 * negative remainder shows the need-points dialog instead of the purchase confirm.
 */
package com.tallaza.randomchat.activity

import app.pref.AppPreferences

internal class SecondPointCheckAction( private  val activity: LanguagePointActivity): () -> Unit {
    override fun invoke() {
        activity.apply {
            val currentPoint = AppPreferences.user?.point ?: 0
            val propertyPoint = secondProperty?.point ?: 0
            val left = currentPoint - propertyPoint
            if (left < 0) {
                showNeedPointsDialog()
            } else {
                showPurchaseConfirm(secondProperty)
            }
        }
    }
}
