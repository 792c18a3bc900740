/*
 * Shows a friend list in a RecyclerView, one row per friend, with a name, a round profile picture
 * and click handlers. setFriends swaps in the list and redraws every row, and onBindViewHolder
 * reads it by position. The activity passed in does two jobs: it resolves the palette in
 * initColors, and its presence gates all binding work. A row click opens the profile unless the
 * friend has signed out, and a long click always asks for a chat. Friends without a photo get a
 * tinted default icon, using their own color or one taken from the palette.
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
import app.base.R
import app.ui.util.onClick
import app.ui.util.onLongClick
import app.util.ToastHelper
import com.common.randomchat.model.Friend
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class FriendListAdapter(
    private val listener: FriendActionListener?, private val activity: Activity?
) : RecyclerView.Adapter<FriendListAdapter.FriendViewHolder>() {
    /**
     * Palette of resolved color ints, filled once in init; it stays empty when activity is null.
     */
    private val colorList = ArrayList<Int>()

    init {
        initColors()
    }

    private fun initColors() {
        val colors = intArrayOf(
            R.color.profile_color_0, R.color.profile_color_1, R.color.profile_color_2,
            R.color.profile_color_3, R.color.profile_color_4, R.color.profile_color_5,
            R.color.profile_color_6, R.color.profile_color_7, R.color.profile_color_8,
            R.color.profile_color_9
        )
        for (color in colors) {
            activity?.let { colorList.add(ContextCompat.getColor(it, color)) }
        }
    }

    private var friends: List<Friend> = emptyList()
    override fun onBindViewHolder(viewHolder: FriendViewHolder, position: Int) {
        val friend = friends[position]
        // All binding runs inside this block, so with a null activity a row keeps whatever its
        // inflated or recycled view already shows.
        activity?.let {
            // A row counts as a deleted user only when the name is empty and the friend has signed
            // out; a signed-out friend with a name keeps that name in the normal color.
            val deletedUser = (friend.name.isNullOrEmpty() && friend.isSignOut)
            viewHolder.name.text =
                if (deletedUser) activity.getString(R.string.withdrawal_user) else friend.name
            viewHolder.name.setTextColor(
                ContextCompat.getColor(
                    it, if (deletedUser) R.color.gray_500 else R.color.gray_900
                )
            )
            // The unblock button is hidden on every row of this list.
            viewHolder.unblock.visibility = View.GONE
            // The long click reaches the listener even for signed-out friends, unlike the plain
            // click below.
            viewHolder.container.onLongClick {
                listener?.onFriendChatClick(friend)
            }

            viewHolder.container.onClick {
                if (friend.isSignOut) {
                    ToastHelper.showToastRes(R.string.withdrawal_user)
                    return@onClick
                }
                listener?.onFriendProfileClick(friend)
            }

            if (TextUtils.isEmpty(friend.profileUrl)) {
                Picasso.get()
                    .load(R.drawable.ic_user).fit()
                    .into(viewHolder.profileImage)
                // A color of 0 counts as "no color set", so the palette fallback is used instead.
                viewHolder.profileImage.setColorFilter(
                    if (friend.color != 0) friend.color else pickFallbackColor()
                )
            } else {
                // Holders are recycled, so a tint left from an earlier icon bind must be cleared
                // or it would cover the photo.
                viewHolder.profileImage.clearColorFilter()
                Picasso.get().load(friend.profileUrl).fit()
                    .into(viewHolder.profileImage)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FriendViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.friend_list_item, viewGroup, false)
        return FriendViewHolder(itemView)
    }

    // Color picked by the current number of friends
    fun pickFallbackColor(): Int {
        // The index depends on the list size, not the row, so every row bound at one time gets the
        // same color; for example 23 friends and 10 colors give index 3.
        return colorList[friends.size % colorList.size]
    }

    override fun getItemCount(): Int {
        return friends.size
    }

    fun setFriends(friends: List<Friend>?) {
        // Null and empty input both become a new empty list, so getItemCount reports 0.
        if (friends == null || friends.isEmpty()) {
            this.friends = ArrayList()
        } else {
            this.friends = friends
        }
        notifyDataSetChanged()
    }

    class FriendViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val profileImage: CircleImageView = itemView.findViewById(R.id.profile_image)
        val unblock: TextView = itemView.findViewById(R.id.unblock)
        val container: LinearLayout = itemView.findViewById(R.id.container)
    }

    interface FriendActionListener {
        fun onFriendProfileClick(friend: Friend?)
        fun onFriendChatClick(friend: Friend?)
    }
}
