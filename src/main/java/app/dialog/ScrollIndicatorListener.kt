/*
 * Shows each scroll indicator only while its side is enabled and the scroll view can still scroll
 * that way. It runs only on scroll changes, so before the first scroll the indicators keep the
 * layout's visibility.
 */
package app.dialog

import android.view.View

import androidx.core.widget.NestedScrollView

internal class ScrollIndicatorListener (private val upIndicator: View, private val showUpIndicator : Boolean, private val downIndicator: View, private val showDownIndicator : Boolean) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // canScrollVertically(-1) is true while not at the top, and 1 while not at the bottom; a
        // null view hides both.
        upIndicator.visibility = if(showUpIndicator && v?.canScrollVertically(-1) == true) View.VISIBLE else View.GONE
        downIndicator.visibility = if(showDownIndicator && v?.canScrollVertically(1) == true) View.VISIBLE else View.GONE
    }
}
