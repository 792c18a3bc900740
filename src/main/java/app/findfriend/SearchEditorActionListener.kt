/*
 * Starts a search from the keyboard's search or Enter action. It hides the keyboard, then either
 * puts the random-code dialog in front of the search or counts the search and runs it at once.
 */
package app.findfriend

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.base.ResourceIds
import app.pref.AppPreferences
import app.ui.util.hideKeyboard

class SearchEditorActionListener(internal val activity: FindNewFriendActivity2): TextView.OnEditorActionListener {
	override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		// Key-up and other non-down events are ignored, so one Enter press starts only one search.
		if (event != null && event.action != KeyEvent.ACTION_DOWN) {
			return false
		}
		// A null event comes from an IME action and is accepted whatever its id; returning true
		// consumes the action.
		if (event == null || actionId == EditorInfo.IME_ACTION_SEARCH || event.keyCode == KeyEvent.KEYCODE_ENTER) {
			activity.findViewById<EditText>(ResourceIds.find_friend).hideKeyboard()
			if (activity.shouldShowRandomCode()) {
				val action = SearchInputAction(this)
				activity.showRandomCodeDialog(action = action)
			} else {
				AppPreferences.searchCount = AppPreferences.searchCount + 1
				activity.
						searchNow(activity.findViewById<EditText>(ResourceIds.find_friend)
								.text.toString())
			}
			return true
		}
		return false
	}

}
