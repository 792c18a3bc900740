/*
 * Runs once the code from the keyboard's search action has been confirmed. It searches the field's
 * current text without increasing the count.
 */
package app.findfriend

import android.widget.EditText
import app.base.ResourceIds

class SearchInputAction(private val editorListener: SearchEditorActionListener): () -> Unit {
	override fun invoke() {
		searchCurrentInput()
	}

	fun searchCurrentInput() {
		editorListener.activity.searchNow(editorListener.activity.findViewById<EditText>(ResourceIds.find_friend).text.toString())
	}
}
