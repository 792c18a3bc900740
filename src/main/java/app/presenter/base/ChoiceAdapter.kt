/*
 * Shows ChoiceItem labels in a RecyclerView and keeps the selected state of each row in
 * selectionMap, keyed by position. The map is filled from preselectedIds at construction, changed
 * by the tap handler, and read through getSelectedItems. Each bind paints a selected row blue with
 * its icon shown, and any other row gray.
 */
package app.presenter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.AppResources
import app.base.LayoutIds
import app.base.ResourceIds
import app.ui.util.visible

class ChoiceAdapter<T>(private val context: Context, dataList: List<ChoiceItem<T>>, private val preselectedIds: List<String>?) : RecyclerView.Adapter<ChoiceAdapter<T>.ChoiceViewHolder>() {
    private var itemClickListener: OnItemClickCallback? = null
    private val items: List<ChoiceItem<T>> = dataList
    val selectionMap = HashMap<Int, Boolean>()
    init {
        for (i in items.indices) {
            // An item starts selected when its id is in preselectedIds, so two items sharing an id
            // both start selected; a null list selects none.
            selectionMap[i] = preselectedIds?.contains(items[i].id) == true
        }
    }

    /**
     * Values come back in list order, not tap order: with items A, B, C and positions 2 and 0
     * selected, the result holds A's value then C's.
     */
    fun getSelectedItems(): List<T> {
        val ret = mutableListOf<T>()
        for (i in items.indices) {
            if (selectionMap[i] == true) {
                ret.add(items[i].value)
            }
        }
        return ret
    }

    fun setItemClickListener(listener: OnItemClickCallback) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.single_choice_dialog_list_item, parent, false)
        return ChoiceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val itemData = items[position]
        holder.titleView.text = itemData.label
        val isSelected = selectionMap[position] == true
        holder.titleView.setTextColor(ContextCompat.getColor(context, if (isSelected) AppResources.blue_700 else AppResources.gray_900))
        holder.iconView.visible(isSelected)
        // The click listener is attached only if one was registered before this bind, so it has to
        // be set before the adapter reaches a RecyclerView.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener {
                // The position is read when the tap happens, not captured at bind, so a row that
                // has moved reports its current index or NO_POSITION.
                itemClickListener?.onItemClick(holder.itemView, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickCallback {
        fun onItemClick(view: View, position: Int)
    }

    inner class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResourceIds.name)
        val iconView: ImageView = itemView.findViewById(ResourceIds.selected_icon)
    }
}
