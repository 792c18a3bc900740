/*
 * Shows purchasable SKUs from the anjlab billing library as rows with a shortened title, price, a
 * star icon chosen by row position and an optional "+N" promotion badge. Rows come from
 * setSkuDetails and badge amounts from setStarPlus, paired by index, so both lists must be in the
 * same order. Either can be set first, since each call rebinds every row. Tapping a row passes its
 * SkuDetails to the onItemClick given at construction.
 */
package app.chat.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.anjlab.android.iab.v3.SkuDetails
import app.base.R
import app.ui.util.onClick

class SkuAdapter(
    private val onItemClick: ((SkuDetails) -> Unit)?,
    private val activity: Activity
) : RecyclerView.Adapter<SkuAdapter.SkuViewHolder>() {

    private var skuDetails = listOf<SkuDetails>()
    /**
     * Bonus amounts paired with skuDetails by index; null or empty hides every badge.
     */
    private var starPlus: List<Int>? = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sku, parent, false)
        return SkuViewHolder(view)
    }

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        val sku = skuDetails[position]

        holder.titleView.text = getShortTitle(sku)
        holder.priceView.text = sku.priceText
        holder.iconView.setImageResource(getStarIcon(position))

        holder.container.onClick { onItemClick?.invoke(sku) }

        // Example: with starPlus [10, 30] and three SKUs, rows 0 and 1 show "+10" and "+30", and
        // row 2 hides its badge because the list is shorter than its position. Setting GONE
        // explicitly clears a badge left on a recycled view.
        if (starPlus.isNullOrEmpty()) {
            holder.promotionView.visibility = View.GONE
        } else if (starPlus!!.size > position) {
            holder.promotionView.visibility = View.VISIBLE
            holder.promotionView.text = "+${starPlus!![position]}"
        } else {
            holder.promotionView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return skuDetails.size
    }

    fun setSkuDetails(skuDetailsList: List<SkuDetails>) {
        this.skuDetails = skuDetailsList
        notifyDataSetChanged()
    }

    fun setStarPlus(starPlus: List<Int>) {
        this.starPlus = starPlus
        notifyDataSetChanged()
    }

    /**
     * Looks each child view up once per inflated row, so binding does no findViewById calls.
     */
    class SkuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.container)
        val titleView: TextView = itemView.findViewById(R.id.sku_title)
        val priceView: TextView = itemView.findViewById(R.id.sku_price)
        val iconView: ImageView = itemView.findViewById(R.id.sku_icon)
        val promotionView: TextView = itemView.findViewById(R.id.sku_promotion)
        private val titleWrapper: LinearLayout = itemView.findViewById(R.id.sku_title_wrapper)
    }

    private fun getShortTitle(sku: SkuDetails): String {
        val str = sku.title
        // Cuts at the first "(", so "100 Stars (App)" becomes "100 Stars " with its trailing space
        // kept. A title without "(" or starting with one gives idx -1 or 0 and is returned whole.
        val idx = str.indexOf("(")
        if (idx > 0) {
            return sku.title.substring(0, idx)
        } else {
            return sku.title
        }
    }

    /**
     * Positions 0 to 5 get ic_star1 to ic_star6, and any later row reuses ic_star1, so the icon
     * follows list order rather than the SKU itself.
     */
    private fun getStarIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.ic_star1
            1 -> R.drawable.ic_star2
            2 -> R.drawable.ic_star3
            3 -> R.drawable.ic_star4
            4 -> R.drawable.ic_star5
            5 -> R.drawable.ic_star6

            else -> R.drawable.ic_star1
        }
    }
}
