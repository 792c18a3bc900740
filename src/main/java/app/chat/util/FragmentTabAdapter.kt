/*
 * Backs a ViewPager with fragments kept in the order addFragment was called, so page N shows the
 * N-th fragment added.
 */
package app.chat.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private val titles: ArrayList<String?> = ArrayList<String?>()

    // Number of pages
    override fun getCount(): Int {
        return fragments.size
    }

    // Fragment shown on the given page
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Appends the fragment and its title together so index i refers to the same page in both
     * lists; no notifyDataSetChanged is issued here.
     */
    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
    }
}
