/*
 * Handles the search button. When the stored count calls for it, it shows the random-code dialog
 * with a retry action; otherwise it increases the count and searches the field's text at once.
 */
package app.findfriend

import android.widget.EditText
import app.base.ResourceIds
import app.pref.AppPreferences

class SearchOrCountAction(val activity: FindNewFriendActivity2): () -> Unit {
	override fun invoke() {
		searchOrCount()
	}

	fun searchOrCount() {
		if (activity.shouldShowRandomCode()) {
			activity.showRandomCodeDialog(RetrySearchAction(this))
		} else {
			AppPreferences.searchCount = AppPreferences.searchCount + 1
			activity.
					searchNow(activity.findViewById<EditText>(ResourceIds.find_friend).text.toString())
		}
	}
}
