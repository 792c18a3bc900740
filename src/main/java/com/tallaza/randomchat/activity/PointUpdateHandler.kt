/*
 * Puts the point balance from a successful country purchase into the stored user, if one exists,
 * then finishes the owner's activity.
 */
package com.tallaza.randomchat.activity

import app.pref.AppPreferences
import com.common.randomchat.model.CountryPurchaseResponse

internal class PointUpdateHandler(private val owner: CountryPurchaseRequestHandler): (CountryPurchaseResponse) -> Unit {
    override fun invoke(response: CountryPurchaseResponse) {
        AppPreferences.user = AppPreferences.user?.apply {
            point = response.point
        }
        owner.activity.finish()
    }
}
