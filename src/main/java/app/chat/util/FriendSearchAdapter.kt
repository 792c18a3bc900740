/*
 * Lists users found by a friend search, showing each user's nickname, gender, language name and
 * avatar. Results arrive through resetUsers, which replaces the rows, or searchUsers, which either
 * appends another page for the same query or restarts for a new one. Both paths redraw every row.
 * The page counter, hasMore flag, search text and lastAccessTime are exposed to callers for
 * paging. Row taps go to an ExposureClickAction built from this adapter and the user, and the
 * signed-in user's name is drawn in the primary color.
 */
package app.chat.util

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.AppResources
import app.base.DrawableIds
import app.base.LayoutIds
import app.base.ResourceIds
import app.base.StringIds
import app.pref.AppPreferences
import app.ui.util.onClick
import app.util.LanguageNames
import com.common.randomchat.model.Gender
import com.common.randomchat.model.User
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class FriendSearchAdapter(
    internal val listener: FriendSearchAdapterListener?,
    private val activity: Activity
) :
    RecyclerView.Adapter<FriendSearchAdapter.ViewHolder>() {
    /**
     * Holds the ten-color palette built by initColors. Rows without a profile picture are tinted
     * by position through getProfileColor.
     */
    private val colorList = ArrayList<Int>()

    init {
        initColors()
    }

    private fun initColors() {
        val colorIds = intArrayOf(
            AppResources.profile_color_0,
            AppResources.profile_color_1,
            AppResources.profile_color_2,
            AppResources.profile_color_3,
            AppResources.profile_color_4,
            AppResources.profile_color_5,
            AppResources.profile_color_6,
            AppResources.profile_color_7,
            AppResources.profile_color_8,
            AppResources.profile_color_9
        )

        for (colorId in colorIds) {
            colorList.add(ContextCompat.getColor(activity, colorId))
        }
    }

    /**
     * Cycles the palette by row position: position 12 gives 12 % 10 = 2, which is profile_color_2,
     * so the colors repeat every ten rows.
     */
    fun getProfileColor(position: Int): Int {
        return colorList[position % colorList.size]
    }

    /**
     * listener is internal rather than private, so other code in the same module can read it from
     * the adapter.
     */
    interface FriendSearchAdapterListener {
        fun onUserSelected(user: User?)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(ResourceIds.name)
        val locale: TextView = itemView.findViewById(ResourceIds.locale)
        val gender: TextView = itemView.findViewById(ResourceIds.gender)
        val image: CircleImageView = itemView.findViewById(ResourceIds.image)
        val container: LinearLayout = itemView.findViewById(ResourceIds.container)
    }
    
    /**
     * Only ever assigned an ArrayList or a toMutableList copy, which addUsers relies on when it
     * casts the list.
     */
    private var users: List<User> = ArrayList()
    private var searchText: String? = null
    private var page = 0
    private var hasMore: Boolean = true
    // Set by LoadMoreAction before it asks for the next page; this adapter has no load-more row.
    var loadMoreVisibility = View.GONE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.find_friend_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.name.text = user.nickName
        // Any gender other than Male, including null, shows the female label.
        holder.gender.text =
            activity.getString(if (user.gender == Gender.Male) StringIds.male else StringIds.female)
        holder.locale.text = LanguageNames.getLanguageName(user.locale)
        holder.name.setTextColor(
            ContextCompat.getColor(
                activity,
                if (isCurrentUser(user)) AppResources.colorPrimary else AppResources.gray_900
            )
        )

        // Tap handling is set again on each bind for the recycled holder, passing this adapter and
        // the bound user.
        holder.container.onClick(listener = ExposureClickAction(this, user))
        bindProfileImage(user, holder, position)
    }

    /**
     * Replaces the rows with a copy of the list and restarts paging at 0 without touching hasMore.
     */
    fun resetUsers(searchText: String, friendList: List<User>) {
        this.searchText = searchText
        // Copies the list so that later appends in addUsers do not change the caller's list.
        users = friendList.toMutableList()
        page = 0

        notifyDataSetChanged()
    }

    private fun bindProfileImage(user: User, holder: ViewHolder, position: Int) {
        if (TextUtils.isEmpty(user.profileUrl)) {
            val creator = Picasso.get().load(DrawableIds.ic_user)
            creator.fit()
            creator.into(holder.image)
            holder.image.setColorFilter(getProfileColor(position))
        } else {
            holder.image.clearColorFilter()
            val creator = Picasso.get().load(user.profileUrl)
            creator.fit()
            creator.into(holder.image)
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    fun searchUsers(searchText: String, userList: List<User>) {
        // A matching query, compared without regard to case, counts as a further page. For
        // example, a stored "Kim" and a new "kim" raise page from 0 to 1 and append the results.
        // An empty or null stored query, or a different one, clears the rows and restarts at page
        // 0 with the new text before appending.
        if (!TextUtils.isEmpty(this.searchText)
            && (this.searchText == null || this.searchText.equals(searchText, ignoreCase = true))
        ) {
            page++
        } else {
            this.searchText = searchText
            users = ArrayList()
            page = 0
        }

        addUsers(userList)
    }

    fun addUsers(userList: List<User>) {
        (users as MutableList<User>).addAll(userList)
        notifyDataSetChanged()
    }

    fun getSearchText(): String? {
        return searchText
    }

    /**
     * Returns lastAccessAt of the last loaded user. It needs at least one row, because on an empty
     * list the index is -1 and the access throws.
     */
    val lastAccessTime: Long
        get() = users[users.size - 1].lastAccessAt

    fun getPage(): Int {
        return page
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun isHasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Compares user ids with the stored signed-in user, and returns false when either user is
     * null.
     */
    private fun isCurrentUser(user: User?): Boolean {
        val currentUser = AppPreferences.user
        return if (currentUser != null && user != null) user.userId == currentUser.userId else false
    }
}
