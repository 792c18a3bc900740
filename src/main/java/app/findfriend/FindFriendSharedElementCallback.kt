/*
 * Runs when the shared-element transition of FindNewFriendActivity2 starts. Unless the user is
 * leaving with back, it shows the search panel, focuses the nickname field and opens the keyboard.
 * The end callback only calls the base class.
 */
package app.findfriend

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.app.SharedElementCallback
import app.base.ResourceIds
import app.ui.util.showKeyboard

class FindFriendSharedElementCallback(private val activity: FindNewFriendActivity2): SharedElementCallback() {
	override fun onSharedElementStart(names: List<String>?, sharedElements: List<View>?,
				   sharedElementSnapshots: List<View>?) {
		super.onSharedElementStart(names, sharedElements, sharedElementSnapshots)

		// onBackPressed sets backPressed before the exit transition runs, so this check keeps the
		// panel and keyboard from coming back while the screen closes.
		if (!activity.backPressed) {
			val findNewFriend = activity.findViewById<LinearLayout>(ResourceIds.find_new_friend)
			findNewFriend.visibility = View.VISIBLE
			activity.findViewById<EditText>(ResourceIds.find_friend)
					.requestFocus()
			// Focus is requested first so that the keyboard opens for this field.
			activity.findViewById<EditText>(ResourceIds.find_friend).showKeyboard()
		}
	}

	override fun onSharedElementEnd(names: List<String>?, sharedElements: List<View>?,
				   sharedElementSnapshots: List<View>?) {
		super.onSharedElementEnd(names, sharedElements, sharedElementSnapshots)
	}
}
