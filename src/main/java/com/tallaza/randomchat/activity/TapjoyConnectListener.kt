/*
 * Once Tapjoy connects, loads the installation placement and then requests the currency balance; a
 * failed connection does nothing.
 */
package com.tallaza.randomchat.activity

import com.tapjoy.TJConnectListener

class TapjoyConnectListener(private val activity: PointActivity) : TJConnectListener {
    override fun onConnectSuccess() {
        activity.loadInstallationPlacement()
        activity.requestCurrencyBalance()
    }

    override fun onConnectFailure() {

    }
}
