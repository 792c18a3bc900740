/*
 * A RecyclerView view holder that creates its data binding of type T from the item view once, when
 * the holder is constructed.
 */
package app.recycler

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<T : ViewDataBinding>(itemView : View) : RecyclerView.ViewHolder(itemView) {
    val binding : T? = DataBindingUtil.bind(itemView)
}
