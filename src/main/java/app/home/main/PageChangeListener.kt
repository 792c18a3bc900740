/*
 * Keeps the main screen's title in step with the ViewPager. On each page selection it maps the
 * index to a title string through MainActivity2's page constants and refreshes the tab icons.
 * Scroll callbacks are ignored.
 */
package app.home.main

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.base.ResourceIds
import app.base.StringIds

class PageChangeListener(val activity: MainActivity2) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        val textView = activity.findViewById<TextView>(ResourceIds.page_title)
        if (position == MainActivity2.homePage) {
            textView.setText(StringIds.chat_room_list)
        } else if (position == MainActivity2.friendPage) {
            textView.setText(StringIds.friend_list)
        } else if (position == MainActivity2.openChatPage) {
            textView.setText(StringIds.open_chat)
        } else if (position == MainActivity2.morePage) {
            textView.setText(StringIds.setting)
        }
        // Runs for every position, so an unknown index leaves the title unchanged while all icons
        // turn grey.
        activity.updateTabIcons(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageScrollStateChanged(state: Int) = Unit

}
