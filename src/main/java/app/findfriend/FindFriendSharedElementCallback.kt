package app.findfriend

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.app.SharedElementCallback
import app.base.ResourceIds
import app.util.KeyboardUtil

/**
 * Gives the search panel focus and the keyboard when the screen is entered.
 */
class FindFriendSharedElementCallback(private val activity: FindNewFriendActivity2): SharedElementCallback() {
	override fun a(names: List<String>?, sharedElements: List<View>?,
				   sharedElementSnapshots: List<View>?) {
		super.a(names, sharedElements, sharedElementSnapshots)

		// Skipped once back is pressed, so leaving does not reopen the panel or pop up the
		// keyboard.
		if (!activity.backPressed) {
			val findNewFriend = activity.findViewById<LinearLayout>(ResourceIds.find_new_friend)
			findNewFriend.visibility = View.VISIBLE
			activity.findViewById<EditText>(ResourceIds.find_friend)
					.requestFocus()
			KeyboardUtil.showKeyboard(activity.findViewById<EditText>(ResourceIds.find_friend))
		}
	}

	override fun b(names: List<String>?, sharedElements: List<View>?,
				   sharedElementSnapshots: List<View>?) {
		super.b(names, sharedElements, sharedElementSnapshots)
	}
}
