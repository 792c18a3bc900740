package app.chat.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentTabAdapter(fm: FragmentManager) : androidx.fragment.app.w(fm) {
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private val titles: ArrayList<String?> = ArrayList<String?>()

    // Number of pages
    override fun a(): Int {
        return fragments.size
    }

    // Fragment shown on the given page
    override fun b(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Both lists grow together, so index i holds the same page's fragment and title. Pages appear
     * in the order they were added.
     */
    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
    }
}
