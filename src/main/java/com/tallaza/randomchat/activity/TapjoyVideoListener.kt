/*
 * Empty Tapjoy video callbacks: the start, error and completion of a placement video trigger no
 * action.
 */
package com.tallaza.randomchat.activity

import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementVideoListener

class TapjoyVideoListener : TJPlacementVideoListener {
    override fun onVideoStart(placement: TJPlacement) {}
    override fun onVideoError(placement: TJPlacement, errorMessage: String) {}
    override fun onVideoComplete(placement: TJPlacement) {}
}
