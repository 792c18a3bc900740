/*
 * Handler that receives the ad library's result messages; it shows the banner on success and only
 * logs on failure.
 */
package app.openchat

import android.os.Handler
import android.os.Message
import android.view.View
import app.base.ResourceIds
import app.util.DebugLog
import com.mocoplex.adlib.AdlibAdViewContainer

class AddOpenChatAdsHandler(val activity: AddOpenChatActivity2) : Handler() {

    override fun handleMessage(message: Message) {
        try {
            // 1: an ad was received, -1: receiving an ad failed
            when (message.what) {
                1 -> {
                    val ad = activity.findViewById<AdlibAdViewContainer>(ResourceIds.banner)
                    ad.visibility = View.VISIBLE

                    // The banner is already visible before this cast, so a non-String obj still
                    // leaves it shown; the catch below swallows the exception.
                    DebugLog.log("ADLIBr", "[Banner] onReceiveAd ${message.obj as String}")
                }
                -1 -> {
                    DebugLog.log("ADLIBr", "[Banner] onFailedToReceiveAd ${message.obj as String}")
                }
            }
        } catch (e: Exception) {
        }
    }
}
