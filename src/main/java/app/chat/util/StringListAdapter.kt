/*
 * Displays a list of strings in base_string_item rows and reports each tap with both the string
 * and its position. setItems replaces the whole list and rebinds every row. The click callback can
 * be set before or after, because a tap reads the field when it happens.
 */
package app.chat.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.common.randomchat.R
import app.ui.binding.TextItemBinding
import app.recycler.BindingViewHolder
import app.ui.util.onClick

class StringListAdapter : RecyclerView.Adapter<BindingViewHolder<*>>() {
    private var items: List<String> = listOf()
    private var onStringClick: ((String, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.base_string_item, parent, false)
        return BindingViewHolder<ViewDataBinding>(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val binding = holder.binding as TextItemBinding

        val item = items[position]
        binding.text.text = item

        // The position is captured at bind time. It stays correct because the list only changes
        // through setItems, which rebinds every row.
        binding.rootLayout.onClick {
            onStringClick?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setOnStringClick(callback: (String, position: Int) -> Unit) {
        this.onStringClick = callback
    }
}
