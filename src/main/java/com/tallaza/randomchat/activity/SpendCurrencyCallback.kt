/*
 * A Tapjoy spend listener tied to one point activity and one point amount, both fixed when it is
 * built.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.model.PointInfo
import com.tapjoy.TJSpendCurrencyListener

/**
 * Sends the spent Tapjoy balance to the server as points once Tapjoy confirms the spend. A failed
 * spend sends nothing.
 */
class SpendCurrencyCallback(private val activity: PointActivity, private val point: Int) : TJSpendCurrencyListener {
    override fun onSpendCurrencyResponse(currencyName: String, balance: Int) {
        // Saves the point amount given at construction, not the balance Tapjoy reports;
        // currencyName and balance are never read.
        activity.savePointInfo(point, PointInfo.TAPJOY)
    }

    override fun onSpendCurrencyResponseFailure(error: String) {}
}
