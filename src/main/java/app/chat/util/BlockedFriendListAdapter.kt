/*
 * RecyclerView adapter that lists friends, each row with a name, a round profile image and an
 * unblock button. setFriendList swaps the backing list and asks for a full rebind, and
 * onBindViewHolder fills each recycled holder from friendList and passes unblock taps to the
 * optional listener. Profile images load through Picasso. An empty URL loads the default user
 * icon, tinted with the friend's colour or the shared fallback. Otherwise the remote image loads
 * with no tint. Colours are resolved once in init, so the activity must already work as a context
 * when the adapter is built.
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
import app.ui.util.onClick
import com.common.randomchat.model.Friend
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

/**
 * Each row shows a friend with an always-visible unblock button, which reports that friend to the
 * listener.
 */
class BlockedFriendListAdapter(
    private val listener: FriendClickListener?,
    private val activity: Activity
) :
    RecyclerView.Adapter<BlockedFriendListAdapter.ViewHolder>() {
    /**
     * Holds the ten profile colours, resolved once against the activity at construction.
     */
    private val colorList = ArrayList<Int>()
    /**
     * Starts empty, so getItemCount is 0 until setFriendList is first called.
     */
    private var friendList: List<Friend> = ArrayList()

    init {
        initColors()
    }

    /**
     * Adds the ten colours in order, so colorList[n] is profile_color_n. defaultColor takes its
     * modulus by colorList.size, so the list must not be empty.
     */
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
     * The fallback tint depends on list size, not row position, so every friend without a colour
     * gets the same tint. For example, 13 friends give colorList[3]. An empty list gives 0.
     */
    fun defaultColor(): Int {
        return if (friendList.isEmpty()) 0 else colorList[friendList.size % colorList.size]
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    fun setFriendList(friendList: List<Friend>) {
        this.friendList = friendList
        notifyDataSetChanged()
    }

    /**
     * The adapter only ever passes the non-null friend bound to the tapped row.
     */
    interface FriendClickListener {
        fun onFriendClick(friend: Friend?)
    }

    /**
     * Looks up the four row views once per inflated row, so later binds reuse them without further
     * lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<TextView>(ResourceIds.name)
        val profileImage: CircleImageView = itemView.findViewById(ResourceIds.profile_image)
        val unblock: TextView = itemView.findViewById<TextView>(ResourceIds.unblock)
        val container: LinearLayout = itemView.findViewById(ResourceIds.container)
    }
    

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself and
     * parent only supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.friend_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val friend = friendList[position]
        holder.name.text = friend.name
        // Holders are recycled, so visibility and the click handler are set again on every bind.
        holder.unblock.visibility = View.VISIBLE
        holder.unblock.onClick(listener = { listener?.onFriendClick(friend) })
        bindProfileImage(friend, holder)
    }



    /**
     * The URL branch must clear the colour filter, because a recycled holder may still carry the
     * tint set for an earlier friend with no photo.
     */
    private fun bindProfileImage(friend: Friend, holder: ViewHolder) {
        if (TextUtils.isEmpty(friend.profileUrl)) {
            val creator = Picasso.get().load(DrawableIds.ic_user)
            creator.fit()
            creator.into(holder.profileImage)
            // A colour of 0 means the friend has none set, so the list-size fallback is used.
            holder.profileImage.setColorFilter(if (friend.color != 0) friend.color else defaultColor())
        } else {
            holder.profileImage.clearColorFilter()
            val creator = Picasso.get().load(friend.profileUrl)
            creator.fit()
            creator.into(holder.profileImage)
        }
    }

    override fun getItemCount(): Int {
        return friendList.size
    }
}
