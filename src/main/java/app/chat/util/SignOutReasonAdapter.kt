/*
 * Lists a fixed set of sign-out reasons, built from string resources when the adapter is created,
 * and highlights the selected one. A tap only reports the tapped reason to the registered
 * callback. The highlight changes only when setSelectedReason is called, which rebinds every row.
 */
package app.chat.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.AppRuntime
import com.common.randomchat.R
import app.ui.binding.TextItemBinding
import com.common.randomchat.model.SignOutReason
import app.recycler.BindingViewHolder
import app.ui.util.onClick

class SignOutReasonAdapter(context: Context) : RecyclerView.Adapter<BindingViewHolder<*>>() {
    private var onReasonSelected: ((SignOutReason) -> Unit)? = null
    private var reasons = mutableListOf<SignOutReason>()

    /**
     * Matched against rows by type, not by identity, so a reason built elsewhere with the same
     * type still highlights its row; null highlights nothing.
     */
    private var selectedReason: SignOutReason? = null

    init {
        loadReasons(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.base_string_item, parent, false)
        return BindingViewHolder<ViewDataBinding>(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // The cast relies on the binding for base_string_item being a TextItemBinding; any other
        // binding type throws ClassCastException here.
        val binding = holder.binding as TextItemBinding

        val reason = reasons[position]
        binding.text.text = reason.reasonString

        // The gray branch is needed because holders are recycled: a row that was once shown as
        // selected would otherwise keep its blue color.
        val textColor = if (selectedReason != null && reason.type == selectedReason!!.type) {
            ContextCompat.getColor(AppRuntime.instance, R.color.blue_500)
        } else {
            ContextCompat.getColor(AppRuntime.instance, R.color.gray_900)
        }
        binding.text.setTextColor(textColor)

        // The listener is reattached on every bind so it captures this position's reason, not one
        // left over from a recycled holder.
        binding.rootLayout.onClick {
            onReasonSelected?.invoke(reason)
        }
    }

    override fun getItemCount(): Int = reasons.size

    /**
     * Reasons 1 to 5 carry type codes 1 to 5, and the sixth uses SignOutReason.ETC_TYPE; the order
     * of these calls is the display order.
     */
    private fun loadReasons(context: Context) {
        reasons = mutableListOf()
        reasons.add(SignOutReason(1, context.getString(R.string.sign_out_reason_1)))
        reasons.add(SignOutReason(2, context.getString(R.string.sign_out_reason_2)))
        reasons.add(SignOutReason(3, context.getString(R.string.sign_out_reason_3)))
        reasons.add(SignOutReason(4, context.getString(R.string.sign_out_reason_4)))
        reasons.add(SignOutReason(5, context.getString(R.string.sign_out_reason_5)))
        reasons.add(SignOutReason(SignOutReason.ETC_TYPE, context.getString(R.string.sign_out_reason_6)))

        notifyDataSetChanged()
    }

    fun setSelectedReason(reason: SignOutReason) {
        this.selectedReason = reason
        notifyDataSetChanged()
    }


    fun setOnReasonSelected(callback: ((SignOutReason) -> Unit)?) {
        this.onReasonSelected = callback
    }
}
