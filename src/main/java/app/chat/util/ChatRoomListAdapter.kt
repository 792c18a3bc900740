/*
 * Shows a list of chat rooms in a RecyclerView, with one inflated row per ChatRoom. setChatRooms
 * swaps in the list and redraws every row. onBindViewHolder then fills in the name, last message,
 * time and new-message marker, connects click and long-click to the optional listener, and passes
 * the avatar to bindImage. Rooms without an image get a tinted default icon, and for the two known
 * room types they also get a small badge. The tint palette is resolved from the activity once, at
 * construction.
 */
package app.chat.util

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.AppResources
import app.base.DrawableIds
import app.base.LayoutIds
import app.base.ResourceIds
import app.ui.util.onClick
import app.ui.util.onLongClick
import com.common.randomchat.model.ChatRoom
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class ChatRoomListAdapter(
    private val listener: ChatRoomClickListener?,
    private val activity: Activity
) : RecyclerView.Adapter<ChatRoomListAdapter.ViewHolder>() {
    /**
     * Holds resolved color values in the order of the resource array, filled once by initColors
     * from the constructor. It is never empty afterwards, so the modulo in defaultColor always has
     * a non-zero divisor.
     */
    private val colorList = ArrayList<Int>()
    /**
     * Formats a time as an AM/PM marker followed by a 12-hour clock time, such as "PM 03:07" in an
     * English locale. One instance is shared by every row.
     */
    private val dateFormat = SimpleDateFormat("a hh:mm", Locale.getDefault())
    /**
     * Stored by reference, not copied. getItemCount treats null as empty, but onBindViewHolder
     * asserts it is non-null.
     */
    private var chatRooms: List<ChatRoom>? = ArrayList()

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
     * Picks a palette color from the current room count, not from the row. Every room without its
     * own color therefore shares one tint until the count changes. With 13 rooms, 13 % 10 = 3
     * gives profile_color_3. Returns 0 when the list is null.
     */
    fun defaultColor(): Int {
        return if (chatRooms == null) 0 else colorList[chatRooms!!.size % colorList.size]
    }

    /**
     * Row tap callbacks; both receive the room bound to the tapped row.
     */
    interface ChatRoomClickListener {
        fun onChatRoomClicked(chatRoom: ChatRoom)
        fun showChatRoomOptions(chatRoom: ChatRoom)
    }

    /**
     * Looks up the row's child views once per inflation so that binding does not repeat the
     * lookups. Every id must exist in chat_room_item.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<TextView>(ResourceIds.name)
        val message: TextView = itemView.findViewById<TextView>(ResourceIds.message)
        val updateTime: TextView = itemView.findViewById<TextView>(ResourceIds.update_time)
        val hasNewMessage: TextView = itemView.findViewById<TextView>(ResourceIds.has_new_message)
        val profileImage: CircleImageView = itemView.findViewById(ResourceIds.profile_image)
        val chatRoomType: ImageView = itemView.findViewById(ResourceIds.chat_room_type)
        val container: LinearLayout = itemView.findViewById(ResourceIds.container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.chat_room_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, so the index is in range as long as
        // the list has not been swapped without a notify.
        val chatRoom = chatRooms!![position]
        holder.name.text = chatRoom.name
        holder.message.text = chatRoom.lastMessage

        if (chatRoom.updatedAt != null) {
            holder.updateTime.text = dateFormat.format(chatRoom.updatedAt)
        } else {
            holder.updateTime.text = ""
        }

        // Handlers are set again on every bind because holders are recycled. Each lambda captures
        // this row's room, and a null listener makes taps do nothing.
        holder.container.onClick(listener = { listener?.onChatRoomClicked(chatRoom) })
        holder.container.onLongClick { listener?.showChatRoomOptions(chatRoom) }
        holder.hasNewMessage.visibility =
            if (chatRoom.hasLastMessage) View.VISIBLE else View.GONE

        // An empty or null last message hides both the message text and the update time.
        holder.message.visibility =
            if (TextUtils.isEmpty(chatRoom.lastMessage)) View.GONE else View.VISIBLE
        holder.updateTime.visibility = if ((TextUtils.isEmpty(chatRoom.lastMessage)
                    || TextUtils.isEmpty(chatRoom.lastMessage))
        ) View.GONE else View.VISIBLE

        bindImage(chatRoom, holder)
    }

    private fun bindImage(chatRoom: ChatRoom, holder: ViewHolder) {
        // Both branches set the tint and the badge visibility explicitly, since a recycled holder
        // may still carry them from a different room.
        if (!TextUtils.isEmpty(chatRoom.image)) {
            holder.profileImage.clearColorFilter()
            holder.chatRoomType.visibility = View.GONE
            val creator = Picasso.get().load(chatRoom.image)
            creator.fit()
            creator.into(holder.profileImage)
        } else {
            val creator = Picasso.get().load(DrawableIds.ic_user)
            creator.fit()
            creator.into(holder.profileImage)
            // A room color of 0 counts as unset and falls back to defaultColor.
            holder.profileImage.setColorFilter(if (chatRoom.color != 0) chatRoom.color else defaultColor())

            if (chatRoom.chatRoomType == null) {
                holder.chatRoomType.visibility = View.GONE
            } else {
                when (chatRoom.chatRoomType) {
                    ChatRoom.ChatRoomType.openChat -> {
                        holder.chatRoomType.visibility = View.VISIBLE
                        val openChat = Picasso.get().load(DrawableIds.ic_open_chat)
                        openChat.fit()
                        // The placeholder is the same drawable and fading is off, so the badge
                        // shows at once without a fade-in.
                        openChat.noFade()
                        openChat.placeholder(DrawableIds.ic_open_chat)
                        openChat.into(holder.chatRoomType)
                    }

                    ChatRoom.ChatRoomType.findFriend -> {
                        holder.chatRoomType.visibility = View.VISIBLE
                        val findFriend = Picasso.get().load(DrawableIds.ic_message_white)
                        findFriend.fit()
                        findFriend.noFade()
                        findFriend.placeholder(DrawableIds.ic_message_white)
                        findFriend.into(holder.chatRoomType)
                    }

                    else -> holder.chatRoomType.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (chatRooms == null) 0 else chatRooms!!.size
    }

    /**
     * Replaces the list reference and redraws all rows. No diff is computed, so no per-item
     * animations run.
     */
    fun setChatRooms(chatRooms: List<ChatRoom>) {
        this.chatRooms = chatRooms
        notifyDataSetChanged()
    }
}
