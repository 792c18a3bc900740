/*
 * Checks whether the user can afford the first property. A missing user or property counts as zero
 * points, so 30 points against 50 shows the need-points dialog.
 */
package com.tallaza.randomchat.activity

import app.pref.AppPreferences

internal class PointCheckAction(private val activity: LanguagePointActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            val currentPoint = AppPreferences.user?.point ?: 0
            val propertyPoint = firstProperty?.point ?: 0
            val left = currentPoint - propertyPoint
            if (left < 0) {
                showNeedPointsDialog()
            } else {
                showPurchaseConfirm(firstProperty)
            }
        }
    }
}
