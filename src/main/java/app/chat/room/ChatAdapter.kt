/*
 * Drives a RecyclerView chat room: row 0 is always a header, and every later row shows
 * messages[position - 1], so adapter positions run one ahead of list indices. Each message type
 * maps to one of five view types, which onCreateViewHolder inflates and onBindViewHolder fills in.
 * Sent and received media rows get click handlers that take the adapter itself, and images load
 * through one OkHttp-backed Picasso instance with a blur. The typing indicator and the End row are
 * ordinary entries in messages, tracked by typingShown, endMessageId and endPosition. Every
 * mutation calls notifyDataSetChanged, so the list must change only through these methods.
 */
package app.chat.room

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.LayoutIds
import app.base.ResourceIds
import app.base.StringIds
import app.callback.ChatEventListener
import app.ui.util.onClick
import app.ui.util.onLongClick
import app.util.ToastHelper
import com.common.randomchat.model.ChatMessage
import com.common.randomchat.model.ChatMessage.MessageType
import com.common.randomchat.model.ChatMessage.MessageType.*
import com.squareup.picasso.Picasso
import com.squareup.picasso.OkHttp3Downloader
import com.wang.avi.AVLoadingIndicatorView
import jp.wasabeef.picasso.transformations.BlurTransformation
import java.text.SimpleDateFormat
import java.util.Locale

class ChatAdapter(internal val context: Context, internal val listener: ChatEventListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched one by one in onCreateViewHolder.
     * timeFormat renders times such as "PM 03:07" for both sides of the chat.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private var TYPE_ME = 1
        private var TYPE_YOU = 2
        private var TYPE_TYPING = 3
        private var TYPE_END = 4
        private val timeFormat = SimpleDateFormat("a hh:mm", Locale.getDefault())
    }

    /**
     * Holds only real rows; the header has no entry, so getItemCount is always messages.size + 1.
     */
    internal var messages: MutableList<ChatMessage> = mutableListOf()
    /**
     * Both are filled in when an End row is bound, and endPosition again by removeEndMessage. It
     * is an index into messages, not an adapter position.
     */
    private var endMessageId = 0L
    private var endPosition = 0
    /**
     * Set when a Typing row is first bound, so its animation is started once. Cleared by
     * removeTypingIndicator even when no Typing row exists.
     */
    private var typingShown = false

    internal class ChatMeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(ResourceIds.container)
        val iconSentFail: ImageView = itemView.findViewById(ResourceIds.icon_sent_fail)
        val time: TextView = itemView.findViewById(ResourceIds.time)
        val image: ImageView = itemView.findViewById(ResourceIds.image)
        val thumbnail: ImageView = itemView.findViewById(ResourceIds.thumbnail)
        val textWrapper: LinearLayout = itemView.findViewById(ResourceIds.text_wrapper)
        val voiceWrapper: LinearLayout = itemView.findViewById(ResourceIds.voice_wrapper)
        val videoWrapper: RelativeLayout = itemView.findViewById(ResourceIds.video_wrapper)
        val text: TextView = itemView.findViewById(ResourceIds.text)
    }

    internal class ChatYouViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(ResourceIds.container)
        val time: TextView = itemView.findViewById(ResourceIds.time)
        val image: ImageView = itemView.findViewById(ResourceIds.image)
        val thumbnail: ImageView = itemView.findViewById(ResourceIds.thumbnail)
        val textWrapper: LinearLayout = itemView.findViewById(ResourceIds.text_wrapper)
        val voiceWrapper: LinearLayout = itemView.findViewById(ResourceIds.voice_wrapper)
        val videoWrapper: RelativeLayout = itemView.findViewById(ResourceIds.video_wrapper)
        val text: TextView = itemView.findViewById(ResourceIds.text)
    }

    internal class ChatEndViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val reconnect: TextView = itemView.findViewById(ResourceIds.reconnect)
    }

    internal class ChatTypingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val textWrapper: LinearLayout = itemView.findViewById(ResourceIds.text_wrapper)
        val animation: AVLoadingIndicatorView = itemView.findViewById(ResourceIds.animation)
    }

    internal class ChatHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(ResourceIds.container)
        val warnChat: TextView = itemView.findViewById(ResourceIds.warn_chat)
        val expiredWarn: TextView = itemView.findViewById(ResourceIds.expired_warn)
    }

    /**
     * Read when the header is bound to decide whether the expired-file notice shows; it is exposed
     * again through canLoadMoreHistory.
     */
    var hasMoreHistory = true
    private val picasso: Picasso

    /**
     * Stable ids let RecyclerView match rows across the full refreshes that every mutation here
     * triggers.
     */
    init {

        // create the picasso image util lib
        val builder = Picasso.Builder(context)
        builder.downloader(OkHttp3Downloader(context))
        picasso = builder.build()

        // items have stable ids (message hash codes)
        setHasStableIds(true)
    }

    /**
     * Removes only the first Typing entry found, then refreshes the whole list. With an empty list
     * it just resets the flag.
     */
    fun removeTypingIndicator() {
        typingShown = false
        if (messages.size <= 0) {
            return
        }
        var hasTyping = false
        var index = 0
        val iterator = messages.iterator()
        while (iterator.hasNext()) {
            val msg = iterator.next()
            if (msg.messageType == Typing) {
                hasTyping = true
                break
            }
            index++
        }
        if (hasTyping) {
            messages.removeAt(index)
            notifyDataSetChanged()
        }
    }

    /**
     * Stays 0 until an End row has been bound at least once.
     */
    fun getEndMessageId(): Long? {
        return endMessageId
    }

    /**
     * The oldest loaded message's id, or 0 when nothing is loaded.
     */
    fun getFirstMessageId(): Long {
        return if (messages.isNotEmpty()) messages[0].id else 0
    }

    /**
     * Scans from newest to oldest, so it returns the most recent received text, or null if there
     * is none.
     */
    fun getLastYouText(): String? {
        if (messages.isEmpty()) {
            return null
        }
        for (i in messages.size - 1 downTo 0) {
            if (messages[i].messageType == YouText) {
                return messages[i].content
            }
        }
        return null
    }

    val canLoadMoreHistory: Boolean
        get() = hasMoreHistory

    /**
     * End counts as "from you" in isFromYou, so adding it also clears any typing indicator.
     */
    fun addEndMessage() {
        addMessage(ChatMessage(MessageType.End, null, null, null, null, false))
    }

    fun addTypingIndicator() {
        // typingShown turns true only at bind time, so a Typing row not yet bound counts too.
        if (typingShown || messages.any { it.messageType == Typing }) {
            return
        }
        addMessage(ChatMessage(Typing, null, null, null, null, false))
    }

    fun removeEndMessage() {
        // The End row is looked up again, since prepended history or an unbound row leaves
        // endPosition stale.
        endPosition = messages.indexOfLast { it.messageType == MessageType.End }
        if (endPosition < 0) return
        messages.removeAt(endPosition)
        notifyDataSetChanged()
    }

    /**
     * End is included on purpose here: any row that closes the other side's turn removes the
     * typing indicator in addMessage.
     */
    private fun isFromYou(msg: ChatMessage): Boolean {
        return msg.messageType == YouText || msg.messageType == YouImage || msg.messageType == YouVideo || msg.messageType == YouVoice || msg.messageType == End
    }

    /**
     * The image goes into whichever bubble the holder is; position is the adapter position, which
     * is handed to the click handler. A local Uri wins over a remote URL, and with neither the
     * image is hidden.
     */
    private fun bindImageMessage(
        msg: ChatMessage,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val image: ImageView = when (holder) {
            is ChatMeViewHolder -> {
                holder.image
            }
            is ChatYouViewHolder -> {
                holder.image
            }
            else -> {
                ImageView(context)
            }
        }
        if (msg.imageUri == null && TextUtils.isEmpty(msg.contentUrl)) {
            image.visibility = View.GONE
            return
        }
        if (msg.imageUri != null) {
            loadImage(msg.imageUri!!, image)
            image.setOnClickListener(ImageClickListener(this, msg, position))
        } else {
            loadImageUrl(msg.contentUrl, image)
            image.setOnClickListener(ImageUrlClickListener(this, msg))
        }
        image.visibility = View.VISIBLE
    }

    /**
     * Inserts older history at index 0, which shifts every index by messages.size; adapter
     * positions returned earlier by addMessage no longer point at the same rows.
     */
    fun prependMessages(messages: List<ChatMessage>?) {
        if (messages == null) {
            return
        }
        this.messages.addAll(0, messages)
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list itself as the backing list, so later edits through this adapter also
     * change that list. Null is ignored.
     */
    fun setMessages(messages: MutableList<ChatMessage>?) {
        if (messages == null) {
            return
        }
        this.messages = messages
        notifyDataSetChanged()
    }

    /**
     * position is an adapter position such as the one addMessage returns. For example, with 3
     * messages, position 3 flags messages[2]. 0 (the header) and anything past the end are
     * ignored.
     */
    fun setMessageSentFailed(position: Int, sentFailed: Boolean) {
        if (messages.size < position || position <= 0) {
            return
        }
        messages[position - 1].isSentFailed = sentFailed
        notifyDataSetChanged()
    }

    /**
     * An unknown viewType falls back to the sent-message layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.chat_header_item, parent, false)
            return ChatHeaderViewHolder(view)
        }
        if (viewType == TYPE_ME) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.chat_me_item, parent, false)
            return ChatMeViewHolder(view)
        }
        if (viewType == TYPE_YOU) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.chat_you_item, parent, false)
            return ChatYouViewHolder(view)
        }
        if (viewType == TYPE_TYPING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.chat_typing_item, parent, false)
            return ChatTypingViewHolder(view)
        }
        if (viewType == TYPE_END) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.chat_end_item, parent, false)
            return ChatEndViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.chat_me_item, parent, false)
        return ChatMeViewHolder(view)
    }

    /**
     * Returns the new row's adapter position.
     */
    fun addUriMessage(messageType: MessageType, contentUri: Uri): Int {
        return addMessage(ChatMessage(messageType, null, contentUri, false))
    }

    /**
     * A null text adds nothing and returns -1; otherwise it returns the adapter position from
     * addMessage.
     */
    fun addTextMessage(messageType: MessageType, text: String?): Int {
        return text?.let { ChatMessage(messageType, text, null, false) }?.let {
            addMessage(
                it
            )
        } ?: -1
    }

    /**
     * Same null rule as addTextMessage, and the thumbnail is stored on the message before it is
     * added.
     */
    fun addTextMessageWithThumbnail(
        messageType: MessageType,
        text: String?,
        thumbnail: String
    ): Int {
        if (text == null) {
            return -1
        }
        val message = ChatMessage(messageType, text, null, false)
        message.thumbnail = thumbnail
        return addMessage(message)
    }

    /**
     * The header branch reads only configuration and hasMoreHistory. Every other row first maps
     * position to messages[position - 1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatHeaderViewHolder) {
            val res = context.resources
            val conf = res.configuration
            val loc = conf.locale
            // The chat warning appears only when the locale language is Korean or English,
            // compared without case.
            holder.warnChat.visibility =
                if (!loc.language.equals("ko", true) && !loc.language.equals(
                        "en", true
                    )
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // Both the expired warning and its container appear only once the oldest page has
            // been loaded.
            holder.expiredWarn.visibility = if (hasMoreHistory) {
                View.GONE
            } else {
                View.VISIBLE
            }
            holder.container.visibility = if (hasMoreHistory) {
                View.GONE
            } else {
                View.VISIBLE
            }
            return
        }
        // For example, adapter position 1 is messages[0].
        val msgPosition = position - 1
        val message = messages[msgPosition]
        // The id and index are recorded only when the holder really is an End holder, so this
        // depends on getItemViewType having mapped End to TYPE_END.
        if (message.messageType == MessageType.End) {
            if (holder is ChatEndViewHolder) {
                bindReconnect(holder)
                endMessageId = message.id
                endPosition = msgPosition
            }
            return
        }
        // Once typingShown is true, rebinding a Typing row does nothing, so the animation is
        // started only the first time.
        if (message.messageType == Typing) {
            if (!typingShown) {
                val typingHolder = holder as ChatTypingViewHolder
                typingHolder.animation.show()
                typingShown = true
            }
            return
        }
        // Only media types need extra binding here. Text, End and Typing branches exist so the
        // when covers every type, and End and Typing have already returned above.
        when (message.messageType) {
            MeImage, YouImage -> bindImageMessage(message, holder, position)
            MeVoice, YouVoice -> bindVoiceClick(message, holder, position)
            MeVideo, YouVideo -> {
                bindVideoThumbnail(message, holder)
                bindVideoClick(message, holder, position)
            }
            MeText -> {
            }
            YouText -> {
            }
            End -> {
            }
            Typing -> {
            }
        }
        // Sent bubbles show the failure icon when isSentFailed is set; INVISIBLE keeps its space.
        // Tapping the bubble hands the message and position to the retry action. Received bubbles
        // instead copy on long press.
        if (holder is ChatMeViewHolder) {
            holder.iconSentFail.visibility =
                if (message.isSentFailed) View.VISIBLE else View.INVISIBLE
            holder.container.onClick(listener = RetrySendAction(this, message, position))
            bindMeMessage(holder, message)
        } else if (holder is ChatYouViewHolder) {
            bindYouMessage(holder, message)
            holder.container.onLongClick(CopyTextAction(this, message))
        }
    }

    /**
     * Returns messages.size after the add, which equals the new row's adapter position because the
     * header sits at 0. For example, adding to 4 messages returns 5, the value
     * setMessageSentFailed expects.
     */
    fun addMessage(chatMessage: ChatMessage): Int {
        // removeTypingIndicator finds a Typing row whether or not it has been bound yet.
        if (isFromYou(chatMessage)) {
            removeTypingIndicator()
        }
        messages.add(chatMessage)
        notifyDataSetChanged()
        return messages.size
    }

    /**
     * The header always gets id 0, and a message row gets its hashCode as its id.
     */
    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            0 // header
        } else messages[position - 1].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return messages.size + 1
    }

    /**
     * Underlines the reconnect text and routes taps to the reconnect action.
     */
    private fun bindReconnect(holder: ChatEndViewHolder) {
        val paint = holder.reconnect.paint
        paint.isUnderlineText = true
        holder.reconnect.onClick(listener = ReconnectClickAction(this))
    }

    /**
     * Each part of the bubble is shown only for its matching type. The text view is also hidden
     * when content is empty, even inside a visible text wrapper. bindYouMessage below does the
     * same for received types.
     */
    private fun bindMeMessage(holder: ChatMeViewHolder, msg: ChatMessage) {
        holder.time.text = timeFormat.format(msg.createdAt)
        holder.image.visibility = if (msg.messageType == MeImage) View.VISIBLE else View.GONE
        holder.textWrapper.visibility = if (msg.messageType == MeText) View.VISIBLE else View.GONE
        holder.text.text = msg.content
        holder.text.visibility = if (TextUtils.isEmpty(msg.content)) View.GONE else View.VISIBLE
        holder.voiceWrapper.visibility = if (msg.messageType == MeVoice) View.VISIBLE else View.GONE
        holder.videoWrapper.visibility = if (msg.messageType == MeVideo) View.VISIBLE else View.GONE
    }

    private fun bindYouMessage(holder: ChatYouViewHolder, msg: ChatMessage) {
        holder.time.text = timeFormat.format(msg.createdAt)
        holder.image.visibility = if (msg.messageType == YouImage) View.VISIBLE else View.GONE
        holder.textWrapper.visibility = if (msg.messageType == YouText) View.VISIBLE else View.GONE
        holder.text.text = msg.content
        holder.text.visibility = if (TextUtils.isEmpty(msg.content)) View.GONE else View.VISIBLE
        holder.voiceWrapper.visibility = if (msg.messageType == YouVoice) View.VISIBLE else View.GONE
        holder.videoWrapper.visibility = if (msg.messageType == YouVideo) View.VISIBLE else View.GONE
    }

    /**
     * A sent video's thumbnail is loaded from a local path with a "file:" prefix; a received one
     * uses the thumbnail URL stored on the message. Any holder that is not a Me holder is cast to
     * a You holder.
     */
    private fun bindVideoThumbnail(msg: ChatMessage, holder: RecyclerView.ViewHolder) {
        val meHolder = holder as? ChatMeViewHolder
        val imageView = meHolder?.thumbnail ?: (holder as ChatYouViewHolder).thumbnail
        if (msg.messageType == MeVideo) {
            loadImageUrl("file:" + msg.getThumbPath(), imageView)
        } else if (msg.messageType == YouVideo) {
            loadImageUrl(msg.thumbnail, imageView)
        }
    }

    /**
     * Taps on the voice area go to VoiceClickAction, which gets this adapter, the message and the
     * adapter position.
     */
    private fun bindVoiceClick(
        msg: ChatMessage,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val meHolder = holder as? ChatMeViewHolder
        val voiceWrapper = meHolder?.voiceWrapper ?: (holder as ChatYouViewHolder).voiceWrapper
        voiceWrapper.onClick(listener = VoiceClickAction(this, msg, position))
    }

    /**
     * Shows a toast as a side effect when it returns true. The limit is 60 * 60 * 1000 = 3,600,000
     * ms. A message with no createdAt is measured against the current time, giving a difference
     * near 0, so it is never expired.
     */
    internal fun isExpired(msg: ChatMessage): Boolean {
        // shared files expire after one hour
        if (System.currentTimeMillis() - (msg.createdAt?.time
                ?: System.currentTimeMillis()) > 60 * 60 * 1000
        ) {
            ToastHelper.showToastRes(StringIds.expired_file)
            return true
        }
        return false
    }

    /**
     * Wires the video area the same way bindVoiceClick wires the voice area, using
     * VideoClickAction.
     */
    private fun bindVideoClick(
        msg: ChatMessage,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val meHolder = holder as? ChatMeViewHolder
        val videoWrapper = meHolder?.videoWrapper ?: (holder as ChatYouViewHolder).videoWrapper
        videoWrapper.onClick(listener = VideoClickAction(this, msg, position))
    }

    /**
     * The when covers every MessageType with no else branch, so a new enum constant must be added
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        val msgPosition = position - 1
        return when (messages[msgPosition].messageType) {
            MeText, MeImage, MeVideo, MeVoice -> {
                TYPE_ME
            }
            YouText, YouImage, YouVideo, YouVoice -> {
                TYPE_YOU
            }
            End -> {
                TYPE_END
            }
            Typing -> {
                TYPE_TYPING
            }
        }
    }

    /**
     * Local images are fitted, center-cropped and blurred. Any exception from the load is
     * swallowed, so a failure leaves the view unchanged.
     */
    private fun loadImage(uri: Uri, view: ImageView) {
        try {
            picasso.load(uri)
                .fit()
                .centerCrop()
                .transform(BlurTransformation(context))
                .into(view)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Same pipeline as loadImage for URL strings, but Picasso's callback is
     * PicassoErrorPlaceholder, which gets the target view.
     */
    private fun loadImageUrl(url: String?, view: ImageView) {
        try {
            picasso.load(url)
                .fit()
                .centerCrop()
                .transform(BlurTransformation(context))
                .into(view, PicassoErrorPlaceholder(view))
        } catch (e: Exception) {
        }
    }
}
