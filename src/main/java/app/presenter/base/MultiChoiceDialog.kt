/*
 * Builds and shows a list dialog where several items can be picked. The Builder collects texts,
 * data, preselected ids, listeners and a max count, then passes them to the private constructor.
 * Its init inflates the layout and wires a ChoiceAdapter to a MultiChoiceClickListener. It also
 * sets up the title, message and two buttons. The adapter's selectionMap holds the selection
 * state: the click listener changes it, and the top button reads it through getSelectedItems when
 * tapped. Nothing appears until show is called.
 */
package app.presenter.base

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LayoutIds
import app.base.ResourceIds
import app.ui.util.onClick
import app.ui.util.visible

class MultiChoiceDialog<T> private constructor(
    context: Context,
    title: String?,
    message: String?,
    dataList: List<ChoiceItem<T>>?,
    preselectedIds: List<String>?,
    itemCallback: ItemSelectListener<T>?,
    negativeButtonText: String?,
    positiveButtonText: String?,
    negativeListener: DialogInterface.OnClickListener?,
    selectionCallback: SelectionListener<T>?,
    cancelable: Boolean,
    maxCount: Int
) {
    private val dialog: AppCompatDialog = AppCompatDialog(context)

    init {
        // The layout is inflated without a parent, so its size comes from the MATCH_PARENT by
        // WRAP_CONTENT params passed to addContentView.
        val dialogView = LayoutInflater.from(context).inflate(LayoutIds.base_list_dialog, null)
        dialog.addContentView(dialogView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val titleView: TextView = dialogView.findViewById(ResourceIds.title)
        val messageView: TextView = dialogView.findViewById(ResourceIds.message)
        val titleWrapper: LinearLayout = dialogView.findViewById(ResourceIds.title_wrapper)
        val buttonThemedContainer: LinearLayout = dialogView.findViewById(ResourceIds.two_button_view)
        val bottomButton: Button =  dialogView.findViewById(ResourceIds.btn_dialog_bottom)
        val topButton: Button =  dialogView.findViewById(ResourceIds.btn_dialog_top)
        val recyclerView: RecyclerView = dialogView.findViewById(ResourceIds.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // When dataList is null, the layout is added but no adapter, texts, button handlers or
        // cancel settings are applied.
        if (dataList != null) {
            val adapter = ChoiceAdapter(context, dataList, preselectedIds)
            // Arguments map by position, so positiveButtonText arrives as the listener's topButtonText,
            // the text it writes on the top button.
            adapter.setItemClickListener(MultiChoiceClickListener(
                adapter,
                this@MultiChoiceDialog,
                context,
                recyclerView,
                dataList,
                preselectedIds,
                maxCount,
                topButton,
                itemCallback,
                positiveButtonText,
                titleWrapper,
                title,
                message,
                titleView,
                messageView,
                negativeButtonText,
                buttonThemedContainer,
                bottomButton,
                cancelable,
                negativeListener,
                selectionCallback,
                dialogView
            ))
            // The click listener is set above before this assignment, because ChoiceAdapter
            // attaches it only when it binds a row.
            recyclerView.adapter = adapter

            // The title area is shown when either text is non-empty; each text view is shown only
            // for its own non-empty text.
            titleWrapper.visible(!title.isNullOrEmpty() || !message.isNullOrEmpty())
            titleView.visible(!title.isNullOrEmpty())
            messageView.visible(!message.isNullOrEmpty())
            titleView.text = title
            messageView.text = message

            // The container is made visible when at least one button has text; each button hides
            // itself below when its own text is empty.
            if (!negativeButtonText.isNullOrEmpty() || !positiveButtonText.isNullOrEmpty()) {
                buttonThemedContainer.visibility = View.VISIBLE
            }
            if (negativeButtonText.isNullOrEmpty()) {
                bottomButton.visibility = View.GONE
            } else {
                bottomButton.text = negativeButtonText
                // The bottom button shows negativeButtonText but reports BUTTON_NEGATIVE; it dismisses
                // first, and only when cancelable is true.
                bottomButton.onClick {
                    if (cancelable) dialog.dismiss()
                    negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                }
            }
            if (positiveButtonText.isNullOrEmpty()) {
                topButton.visibility = View.GONE
            } else {
                // The label shows the count of preselected items from the start, for example "OK
                // 3" when three ids matched.
                topButton.text = "$positiveButtonText${if (adapter.getSelectedItems().isNotEmpty()) " ${adapter.getSelectedItems().size}" else ""}"
                topButton.onClick {
                    // The selection is read when the tap happens, so it reflects every toggle made
                    // since the dialog opened.
                    if (cancelable) dialog.dismiss()
                    selectionCallback?.onSelected(this@MultiChoiceDialog, adapter.getSelectedItems())
                }
            }

            dialog.setContentView(dialogView)
            // Back-press cancelling is enabled regardless of the cancelable argument, while taps
            // outside the dialog never cancel it.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Returns the underlying dialog so the caller can dismiss it or attach its own listeners.
     */
    fun show(): AppCompatDialog {
        dialog.show()
        return dialog
    }

    /**
     * Each setter stores one value and returns the same Builder for chaining; build can be called
     * with any subset set.
     */
    class Builder<T>(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var data: List<ChoiceItem<T>>? = null
        private var preselectedIds: List<String>? = null
        private var itemSelectListener: ItemSelectListener<T>? = null
        private var negativeButtonText: String? = null
        private var positiveButtonText: String? = null
        private var positiveCallback: SelectionListener<T>? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var cancelable = true
        /**
         * This default is large enough that the selection limit in the click listener is not
         * reached in practice.
         */
        private var maxCount: Int = 100000

        fun setData(data: List<ChoiceItem<T>>): Builder<T> {
            this.data = data
            return this
        }

        fun setMessage(messageRes: Int): Builder<T> {
            // String resources are resolved now with the builder's context, so the dialog receives
            // plain text.
            message = context.resources.getString(messageRes)
            return this
        }

        fun setTitle(titleRes: Int): Builder<T> {
            title = context.resources.getString(titleRes)
            return this
        }

        fun setMaxCount(maxCount: Int): Builder<T> {
            this.maxCount = maxCount
            return this
        }

        /**
         * Ids are matched against ChoiceItem.id when the adapter is built; ids with no matching
         * item have no effect.
         */
        fun setPreselectedIds(data: List<String>): Builder<T> {
            preselectedIds = data
            return  this
        }

        /**
         * The text is stored as positiveButtonText, which the dialog puts on the top button together
         * with this selection callback.
         */
        fun setPositiveAction(textRes: Int, listener: (MultiChoiceDialog<T>, List<T>) -> Unit): Builder<T> {
            positiveButtonText = context.resources.getString(textRes)
            positiveCallback = ListSelectionCallback(listener)
            return this
        }

        /**
         * The text is stored as negativeButtonText, which the dialog puts on the bottom button.
         */
        fun setNegativeButton(textRes: Int, listener: DialogInterface.OnClickListener?) : Builder<T> {
            negativeButtonText = context.resources.getString(textRes)
            negativeListener = listener
            return this
        }

        /**
         * Each call creates a new dialog with its own adapter and selection state from the values
         * stored so far.
         */
        fun build(): MultiChoiceDialog<T> {
            return MultiChoiceDialog(
                context,
                title,
                message,
                data,
                preselectedIds,
                itemSelectListener,
                negativeButtonText,
                positiveButtonText,
                negativeListener,
                positiveCallback,
                cancelable,
                maxCount
            )
        }
    }

    /**
     * Called after each valid row tap with the tapped item and its position, even when the tap was
     * refused at the limit.
     */
    interface ItemSelectListener<T> {
        fun onItemSelected(helper: MultiChoiceDialog<T>, item: ChoiceItem<T>, position: Int)
    }

    /**
     * Receives the selected values in list order when the top button is tapped.
     */
    interface SelectionListener<T> {
        fun onSelected(helper: MultiChoiceDialog<T>, item: List<T>)
    }
}
