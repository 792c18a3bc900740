/*
 * Runs once the code from the search button has been confirmed. It searches again with the field's
 * current text and does not increase the search count.
 */
package app.findfriend

import android.widget.EditText
import app.base.ResourceIds

class RetrySearchAction(val listener: SearchOrCountAction): () -> Unit {
	override fun invoke() {
		retrySearchInput()
	}

	fun retrySearchInput() {
		listener.activity.searchNow(listener.activity.findViewById<EditText>(ResourceIds.find_friend).text.toString())
	}
}
