/*
 * Handles the ad manager's banner messages for FindNewFriendActivity2. Code -1 logs the failure
 * text, and code 1 makes the banner container visible and logs the text.
 */
package app.findfriend

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import app.base.ResourceIds
import app.util.DebugLog

class AdsHandler(private val activity: FindNewFriendActivity2): Handler() {
	override fun handleMessage(message: Message) {
		// Any exception, such as a message.obj that is not a String, is swallowed, so a bad ad
		// message never crashes the handler.
		try {
			when (message.what) {
				// ad request failed
				-1 -> DebugLog.log("ADLIBr", "[Banner] onFailedToReceiveAd " + (message.obj as String))
				// ad received
				1 -> {
					val adsContainer = activity.findViewById<FrameLayout>(ResourceIds.banner)
					adsContainer.visibility = View.VISIBLE
					DebugLog.log("ADLIBr", "[Banner] onReceiveAd " + (message.obj as String))
				}
			}
		} catch(e: Exception) {}
	}
}
