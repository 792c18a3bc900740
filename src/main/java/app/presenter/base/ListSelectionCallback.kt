/*
 * Wraps a lambda as a SelectionListener, passing the dialog and selected values straight through.
 */
package app.presenter.base

class ListSelectionCallback<T>(private val callback: (MultiChoiceDialog<T>, List<T>) -> Unit) : MultiChoiceDialog.SelectionListener<T> {

    override fun onSelected(helper: MultiChoiceDialog<T>, item: List<T>) {
        callback(helper, item)
    }
}
