/*
 * Handles Tapjoy placement events for PointActivity. When shown content is dismissed, the currency
 * balance is refreshed and new content is requested for the placement. A failed request, or a
 * successful one with no content, shows the same load-failure toast. All the other callbacks have
 * empty bodies.
 */
package com.tallaza.randomchat.activity

import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.ToastHelper
import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener

class TapjoyPlacementListener(private val activity: PointActivity) : TJPlacementListener {
    override fun onContentDismiss(tjPlacement: TJPlacement) {
        activity.requestCurrencyBalance()

        // request content for next use of placement.
        activity.placement?.requestContent()
    }

    override fun onRequestFailure(tjPlacement: TJPlacement, error: TJError) {
        ToastHelper.showMessage(R.string.installation_load_fail)
    }

    override fun onRequestSuccess(tjPlacement: TJPlacement) {
        // A successful request with no content available is reported to the user the same way as a
        // failed one.
        if (!tjPlacement.isContentAvailable) {
            ToastHelper.showMessage(R.string.installation_load_fail)
        }
    }

    override fun onContentReady(tjPlacement: TJPlacement) {

    }

    override fun onContentShow(tjPlacement: TJPlacement) {

    }

    override fun onPurchaseRequest(tjPlacement: TJPlacement, actionRequest: TJActionRequest, s: String) {

    }

    override fun onRewardRequest(tjPlacement: TJPlacement, actionRequest: TJActionRequest, s: String, i: Int) {

    }
}
