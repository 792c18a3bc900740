/*
 * Handles row taps in the multi-choice dialog. It flips the tapped entry in the adapter's
 * selectionMap and enforces maxCount. It then refreshes the top button and all rows, and notifies
 * the per-item listener. The dialog creates one instance and registers it before attaching the
 * adapter. onItemClick reads only the adapter, dialog, context, items, maxCount, top button, item
 * listener and top button text.
 */
package app.presenter.base

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.StringIds
import app.ui.util.toast

class MultiChoiceClickListener<T>(
    private val adapter: ChoiceAdapter<T>,
    private val dialogHelper: MultiChoiceDialog<T>,
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val items: List<ChoiceItem<T>>,
    private val preselectedIds: List<String>?,
    private val maxCount: Int,
    private val topButton: Button,
    private val itemCallback: MultiChoiceDialog.ItemSelectListener<T>?,
    private val topButtonText: String?,
    private val titleWrapper: LinearLayout,
    private val title: String?,
    private val message: String?,
    private val titleView: TextView,
    private val messageView: TextView,
    private val bottomButtonText: String?,
    private val buttonContainer: LinearLayout,
    private val bottomButton: Button,
    private val cancelable: Boolean,
    private val dialogClickListener: DialogInterface.OnClickListener?,
    private val selectionCallback: MultiChoiceDialog.SelectionListener<T>?,
    private val dialogView: View
) : ChoiceAdapter.OnItemClickCallback {

    /**
     * Deselecting is always allowed, but selecting is refused with a toast once maxCount items are
     * chosen. With maxCount 3 and 3 or more selected, a fourth tap only shows the toast.
     */
    override fun onItemClick(view: View, position: Int) {
        // A row without a position (tapped mid-rebind) stands for no item.
        if (position == RecyclerView.NO_POSITION) return
        // Toggle selection
        if (adapter.selectionMap[position] == true) {
            adapter.selectionMap[position] = false
        } else if (adapter.getSelectedItems().size >= maxCount) {
            // The selection stays unchanged here; maxCount is formatted into the toast text.
            context.toast(context.getString(StringIds.multi_select_exceed_max, maxCount))
        } else {
            adapter.selectionMap[position] = true
        }

        // The top button is enabled only while at least one entry in the map is true, so clearing
        // the last selection disables it.
        topButton.isEnabled = adapter.selectionMap.values.any { it }
        // Rebinding every row refreshes colors and icons, and it also re-attaches the click
        // listener to each row.
        adapter.notifyDataSetChanged()
        // This runs after every tap with a valid position, whether the item was selected,
        // deselected or refused at the limit.
        itemCallback?.onItemSelected(dialogHelper, items[position], position)
        // The format matches the dialog's initial text: with topButtonText "Done", two selections
        // give "Done 2" and none gives "Done".
        topButton.text = "$topButtonText${if (adapter.getSelectedItems().isNotEmpty()) " ${adapter.getSelectedItems().size}" else ""}"
    }
}
