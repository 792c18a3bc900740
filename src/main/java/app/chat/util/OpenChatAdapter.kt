/*
 * Shows open chats in a RecyclerView with a title, a language name, a relative creation time and
 * one of twelve stock pictures. setChats replaces the list, and addChats appends more to it, with
 * each change followed by a full redraw. The adapter builds its own Picasso instance, which is
 * used for every row and stopped through shutdown. A row tap hands the chat to the listener.
 */
package app.chat.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.R
import app.recycler.BindingViewHolder
import app.ui.binding.UserItemBinding
import app.ui.util.onClick
import app.util.LanguageNames
import com.common.randomchat.model.OpenChat
import com.squareup.picasso.Picasso
import com.squareup.picasso.OkHttp3Downloader
import java.text.SimpleDateFormat
import java.util.Locale

class OpenChatAdapter(
    private val context: Context,
    private val listener: OpenChatActionListener?
) : RecyclerView.Adapter<OpenChatAdapter.OpenChatViewHolder>() {
    /**
     * Used only for chats created ten days or more ago.
     */
    private val dateFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
    private var chats: MutableList<OpenChat> = ArrayList()
    private val picasso: Picasso
    var enabled: Boolean
    /**
     * Id of the last chat, the end that addChats extends; it needs at least one chat, since an
     * empty list makes the index -1 and throws.
     */
    val lastOpenChatId: Long
        get() = chats[chats.size - 1].openChatId

    init {
        val builder = Picasso.Builder(context)
        builder.downloader(OkHttp3Downloader(context))
        picasso = builder.build()
        enabled = true
    }

    /**
     * Stops this adapter's own Picasso instance; called when its view is destroyed.
     */
    fun shutdown() {
        picasso.shutdown()
    }

    override fun onBindViewHolder(viewHolder: OpenChatViewHolder, position: Int) {
        val chat = chats[position]
        val binding = viewHolder.binding
        binding?.title?.setText(chat.title)
        binding?.country?.text = LanguageNames.getLanguageName(chat.country)
        binding?.time?.text = formatTime(chat.createdAt)
        // The picture comes from the profile id alone, not a remote URL.
        val request = picasso.load(getProfileDrawable(chat.profileId))
        request.fit()
        request.centerCrop()
        request.into(binding?.profileImage)
        binding?.rootLayout?.onClick {
            listener?.onOpenChatSelected(chat)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OpenChatViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.open_chat_list_item, viewGroup, false)
        return OpenChatViewHolder(itemView)
    }

    fun setChats(openChatList: MutableList<OpenChat>) {
        // The caller's list is kept as it is, so later addChats calls append into that same list
        // object.
        chats = openChatList
        notifyDataSetChanged()
    }

    /**
     * Integer division rounds down in each branch: a diff of 150000 ms gives "2" minutes, 5.5
     * hours gives "5" hours and 3 days 20 hours gives "3" days. A createdAt in the future gives a
     * negative diff and lands in the minutes branch.
     */
    private fun formatTime(createdAt: Long): String {
        val diff = System.currentTimeMillis() - createdAt
        if (diff < 60 * 1000 * 60) {
            val min = diff / (60 * 1000)
            return context.getString(R.string.min_ago).format(min.toString())
        } else if (diff < 60 * 1000 * 60 * 24) {
            val hour = diff / (60 * 1000 * 60)
            return context.getString(R.string.hour_ago).format(hour.toString())
        } else if (diff < 60 * 1000 * 60 * 24 * 10) {
            val day = diff / (60 * 1000 * 60 * 24)
            return context.getString(R.string.day_ago).format(day.toString())
        }
        return dateFormat.format(createdAt)
    }

    private fun getProfileDrawable(profileId: Long): Int {
        // Remainder 0 maps to profile_1 and so on up to 11 for profile_12; for example id 25 gives
        // 1, so profile_2. A negative id gives a negative remainder and falls to profile_12.
        return when ((profileId % 12).toInt()) {
            0 -> R.drawable.open_chat_profile_1
            1 -> R.drawable.open_chat_profile_2
            2 -> R.drawable.open_chat_profile_3
            3 -> R.drawable.open_chat_profile_4
            4 -> R.drawable.open_chat_profile_5
            5 -> R.drawable.open_chat_profile_6
            6 -> R.drawable.open_chat_profile_7
            7 -> R.drawable.open_chat_profile_8
            8 -> R.drawable.open_chat_profile_9
            9 -> R.drawable.open_chat_profile_10
            10 -> R.drawable.open_chat_profile_11
            else -> R.drawable.open_chat_profile_12
        }
    }

    override fun getItemCount(): Int {
        return chats.size
    }

    /**
     * Appends after the existing rows, and the full redraw also rebinds the old ones.
     */
    fun addChats(openChatList: List<OpenChat>) {
        this.chats.addAll(openChatList)
        notifyDataSetChanged()
    }

    interface OpenChatActionListener {
        fun onOpenChatSelected(openChat: OpenChat)
    }

    class OpenChatViewHolder(itemView: View)
        : BindingViewHolder<UserItemBinding>(itemView)
}
