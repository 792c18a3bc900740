/*
 * Draws gray dividers between the cells of a grid RecyclerView with spanCount columns and reserves
 * room for them. getItemOffsets pushes each cell right or down by the divider's intrinsic size.
 * onDraw, which paints under the item views, then fills those gaps: vertical lines beside the
 * first spanCount visible children, and horizontal lines under the first child of each row except
 * the last.
 */
package com.tallaza.randomchat.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tallaza.randomchat.R

class GridDividerDecoration(
    private val context: Context,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Both dividers use the same drawable, and the !! makes construction throw if it cannot be
     * resolved.
     */
    private val columnDivider =
        ContextCompat.getDrawable(context, R.drawable.divider_gray_200)!!
    private val rowDivider =
        ContextCompat.getDrawable(context, R.drawable.divider_gray_200)!!

    /**
     * Only the first spanCount attached children are measured, and each line runs the full padded
     * height of the list, so one line per column covers every row.
     */
    private fun drawVerticalDividers(c: Canvas, parent: RecyclerView) {
        val parentTop = parent.paddingTop
        val parentBottom = parent.height - parent.paddingBottom
        for (i in 0 until spanCount) {
            val child = parent.getChildAt(i)
            child?.let {
                val params = it.layoutParams as RecyclerView.LayoutParams
                val parentLeft = it.right + params.rightMargin
                val parentRight = parentLeft + columnDivider.intrinsicWidth
                columnDivider.setBounds(parentLeft, parentTop, parentRight, parentBottom)
                columnDivider.draw(c)
            }
        }
    }

    private fun drawHorizontalDividers(c: Canvas, parent: RecyclerView) {
        val parentLeft = parent.paddingLeft
        val parentRight = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Child indexes here are for the visible children, not adapter positions. For example,
        // with spanCount 3, seven children give lastRowCount 1 and rowCount 2, so lines go under
        // children 0 and 3; six children give rowCount 1, so there is no line under the last full
        // row.
        val lastRowCount = childCount % spanCount
        val rowCount = if (lastRowCount != 0) childCount / spanCount else childCount / spanCount - 1
        for (i in 0 until rowCount) {
            val child = parent.getChildAt(i * spanCount)
            child?.let {
                val params = it.layoutParams as RecyclerView.LayoutParams
                val parentTop = it.bottom + params.bottomMargin
                val parentBottom = parentTop + rowDivider.intrinsicHeight
                rowDivider.setBounds(parentLeft, parentTop, parentRight, parentBottom)
                rowDivider.draw(c)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        this.drawVerticalDividers(c, parent)
        this.drawHorizontalDividers(c, parent)
    }

    /**
     * With spanCount 3, position 4 has 4 % 3 = 1, so it gets a left gap, and 4 >= 3, so it gets a
     * top gap; position 0 gets neither, leaving the grid's outer edges flush.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) % spanCount != 0) {
            outRect.left = columnDivider.intrinsicWidth
        }

        if (parent.getChildAdapterPosition(view) >= spanCount) {
            outRect.top = rowDivider.intrinsicHeight
        }
    }
}
