/*
 * Runs one chat room screen. Once the subclass sets chatRoom and calls initChatRoom, the screen
 * binds its layout, wires every button to a handler object that takes this activity, subscribes to
 * EventBus events on the main thread and loads stored history a page at a time. Outgoing text and
 * media are added to the adapter first, written to ChatMessageDao, then sent through the
 * ChatPresenterImpl in messageSender, whose results come back through the ChatView callbacks. Room
 * changes go back through ChatRoomCache, and the top-level helpers at the end let the package's
 * handlers open dialogs and refresh the views.
 */
package app.chat.room

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DrawableIds
import app.base.R
import app.base.StringIds
import app.base2.AppConfig
import app.base2.BaseActivity
import app.callback.ChatEventListener
import app.chat.database.ChatMessageDao
import app.chat.model.ChangeEvent
import app.chat.model.ChangeNotice
import app.chat.model.ChatEvent
import app.chat.model.EventBus
import app.chat.model.Flag
import app.chat.model.PartnerHolder
import app.chat.model.PartnerId
import app.chat.model.TokenHolder
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.dialog.AlertBuilder
import app.event.TypingSignal
import app.pref.AppPreferences
import app.ui.binding.ChatMainBaseBinding
import app.ui.binding.MessageFieldBindingBase
import app.ui.binding.ProfileBindingBase
import app.ui.callback.SelectCallback
import app.ui.util.copyText
import app.ui.util.hideKeyboard
import app.ui.util.onClick
import app.ui.util.onTextChanged
import app.ui.util.visible
import app.util.DeviceInfo
import app.util.MediaStorage
import app.util.ToastHelper
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.model.Chat
import com.common.randomchat.model.ChatMessage
import com.common.randomchat.model.ChatMessage.MessageType
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Gender
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import com.common.randomchat.model.Report
import com.common.randomchat.model.SaveMessage
import com.common.randomchat.model.SimpleMessage
import com.mlsdev.rximagepicker.RxImagePicker
import com.mlsdev.rximagepicker.Sources
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

/**
 * Chat screen for one room. The handler classes of this package read and change the state below;
 * subclasses supply the report, points, record and photo screens.
 */
abstract class ChatRoomActivity : BaseActivity(), ChatView, ChatEventListener, SelectCallback {

    /**
     * Null until initChatRoom sets it; onDestroy takes a non-null value as the sign that the
     * network receiver was registered.
     */
    var binding: ChatMainBaseBinding? = null
    /**
     * The drawer header, which is the same chatNavBody binding.
     */
    val headerBinding: ProfileBindingBase?
        get() = binding?.chatNavBody
    /**
     * Created in initChatRoom with this activity attached as its view, and detached in onDestroy.
     */
    var messageSender: ChatPresenterImpl? = null
    var messageAdapter: ChatAdapter? = null
    /**
     * Set only in initChatRoom; reading it earlier throws.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Set by the subclass before initChatRoom, which replaces it with the cached copy when
     * ChatRoomCache has one.
     */
    var chatRoom: ChatRoom? = null
    val friendId: String?
        get() = chatRoom?.friendId
    val friendToken: String?
        get() = chatRoom?.friendToken
    // The push token; TokenHolder events replace it.
    var myToken: String? = null
    /**
     * Copied from the room in initChatRoom and updateViewStateFor; false disables input and drops
     * typing signals.
     */
    var isChatting = false
    val localeLanguage: String?
        get() = DeviceInfo.userLocale
    // Length of the input when typing was last checked.
    var lastInputLength = 0
    // Sent as the partner's version code with typing; the room does not carry one, so it stays 0.
    var partnerVersionCode = 0
    var isLoadingHistory = false
    /**
     * Checked by showNoNetworkDialog so that a second dialog is not opened over one still showing.
     */
    var noNetworkDialog: Dialog? = null
    /**
     * Number of stored messages asked for per history page.
     */
    private val pageSize = 20
    /**
     * Identifies the video picker result in onActivityResult; other request codes are passed over.
     */
    private val videoRequestCode = 4101

    // Posts a Flag when the network comes or goes; the state replayed at registration only when
    // the network is down.
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing EXTRA_NO_CONNECTIVITY extra counts as connected.
            val connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            if (!isInitialStickyBroadcast || !connected) {
                EventBus.post(Flag(connected))
            }
        }
    }

    /**
     * Each abstract member is a screen or dialog the subclass supplies; the handler classes reach
     * them through this activity.
     */
    abstract fun openEditName()

    abstract fun openItemShop()

    abstract fun showRecordDialog()

    abstract fun showNeedPointsDialog()

    protected abstract fun createReportDialog(): Dialog

    /**
     * Call once chatRoom is set: binds the screen, its handlers and events, and loads the history.
     */
    fun initChatRoom() {
        // A cached room is preferred, and the passed one is used only when the cache has none; a
        // null chatRoom returns before anything is bound.
        val room = ChatRoomCache.getRoomById(chatRoom?.id ?: return) ?: chatRoom ?: return
        chatRoom = room
        myToken = AppPreferences.token
        isChatting = room.isChatting
        // Stored in the field at once, since the helpers below and onDestroy read binding rather
        // than this local.
        val binding = DataBindingUtil.setContentView<ChatMainBaseBinding>(this, R.layout.activity_chat)
        this.binding = binding
        // Registered right after binding is set, which is the pairing onDestroy relies on to
        // unregister.
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        messageSender = ChatPresenterImpl()
        // Attached before any request is made, so results find a view.
        messageSender?.attachView(this)
        messageAdapter = ChatAdapter(this, this)
        layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = messageAdapter
        binding.list.addOnScrollListener(LoadMoreScrollListener(this))
        binding.list.addOnLayoutChangeListener(ScrollOnLayoutListener(this))

        binding.title.text = room.name
        binding.toolbar.setNavigationIcon(DrawableIds.ic_arrow_back_white)
        binding.toolbar.setNavigationOnClickListener(FinishClickListener(this))
        // Hides the keyboard from the input before opening the drawer on the end side.
        binding.menu.setOnClickListener {
            binding.chat.hideKeyboard()
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
        binding.chat.onTextChanged(SendTypingAction(this))
        binding.send.onClick(listener = SendMessageAction(this))
        binding.showOption.setOnFloatingActionsMenuUpdateListener(ChatMenuListener(this))
        binding.dimmedView.setOnClickListener(FabClickListener(this))
        binding.sendImage.onClick(listener = GalleryPickAction(this))
        binding.sendFromCamera.onClick(listener = CameraPickAction(this))
        binding.sendVoice.onClick(listener = RecordVoiceAction(this))
        binding.sendMovie.onClick(listener = PickVideoAction(this))
        binding.addFriendYes.onClick(listener = AcceptFriendRequestAction(this))
        binding.addFriendNo.onClick(listener = ChatRoomClearRequestAction(this))
        binding.findFriendNo.onClick(listener = HideLayoutAction(this))
        binding.findFriendConfirm.onClick(listener = HideFindFriendWarnAction(this))

        // The drawer header's buttons; updateFriendViews shows the two test wrappers only in debug
        // builds.
        val header = binding.chatNavBody
        header.test1Wrapper.onClick(listener = AddSampleTextsAction(this))
        header.test2Wrapper.onClick(listener = AddSampleVideosAction(this))
        header.editNameButton.onClick(listener = EditNameAction(this))
        header.unblockButton.onClick(listener = UnblockFriendAction(this))
        header.blockButton.onClick(listener = ShowBlockDialogAction(this))
        header.reportButton.onClick(listener = ShowReportDialogAction(this))
        header.addButton.onClick(listener = ShowAddFriendDialogAction(this))
        header.deleteButton.onClick(listener = ShowDeleteFriendDialogAction(this))
        header.leaveButton.onClick(listener = ShowLeaveChatDialogAction(this))

        val main = AndroidSchedulers.mainThread()
        // Every subscription observes on the main thread, logs errors through ErrorLogConsumer and
        // hands its Disposable to addDisposable.
        addDisposable(EventBus.observe(ChatEvent::class.java).observeOn(main)
                .subscribe(MessageEventConsumer(this), ErrorLogConsumer))
        // Only ChangeEvent values passing MessagePredicate reach RoomUpdateConsumer; ChangeNotice
        // values are filtered the same way by ReadyMessagePredicate.
        addDisposable(EventBus.observe(ChangeEvent::class.java).filter(MessagePredicate).observeOn(main)
                .subscribe(RoomUpdateConsumer(this), ErrorLogConsumer))
        addDisposable(EventBus.observe(ChangeNotice::class.java).filter(ReadyMessagePredicate).observeOn(main)
                .subscribe(ChatResumeConsumer(this), ErrorLogConsumer))
        addDisposable(EventBus.observe(PartnerId::class.java).observeOn(main)
                .subscribe(FriendAddedConsumer(this), ErrorLogConsumer))
        addDisposable(EventBus.observe(PartnerHolder::class.java).observeOn(main)
                .subscribe(SlideInConsumer(this), ErrorLogConsumer))
        addDisposable(EventBus.observe(TokenHolder::class.java).observeOn(main)
                .subscribe(RoomEventConsumer(this), ErrorLogConsumer))
        addDisposable(EventBus.observe(Flag::class.java).observeOn(main)
                .subscribe(NetworkStatusConsumer(this), ErrorLogConsumer))
        // Typing signals that arrive after the chat has ended are dropped.
        addDisposable(EventBus.observe(TypingSignal::class.java).observeOn(main)
                .subscribe({ if (isChatting) showTyping() }, ErrorLogConsumer))

        // Order matters: the badge is cleared, the views follow the room state, which needs
        // binding, and then the newest page loads.
        markRead()
        updateViewStateFor(this)
        loadHistory(true)
    }

    /**
     * append is true for the first page, which scrolls to the end; false loads the page before the
     * oldest message shown.
     */
    fun loadHistory(append: Boolean) {
        val room = chatRoom ?: return
        // The adapter's oldest message id, or 0 when there is no adapter or it reports none.
        val firstId = messageAdapter?.getFirstMessageId() ?: 0L
        // Example: append false with oldest id 120 asks for up to 20 messages before id 120;
        // append true, or an empty list, uses Long.MAX_VALUE and so asks for the newest page.
        val beforeId = if (append || firstId == 0L) Long.MAX_VALUE else firstId
        // MessageListAcceptor receives beforeId, the page size and append so it can place the
        // rows.
        addDisposable(ChatMessageDao.instance.getMessages(room.id, beforeId, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageListAcceptor(this, beforeId, pageSize, append), ErrorLogConsumer))
    }

    fun scrollToLatest() {
        // Example: 5 items scroll to position 4; with no adapter the list scrolls to position 0.
        binding?.list?.scrollToPosition((messageAdapter?.itemCount ?: 1) - 1)
    }

    fun setInputEnabled(enabled: Boolean) {
        // The text field and the send button switch together.
        binding?.chat?.isEnabled = enabled
        binding?.send?.isEnabled = enabled
    }

    /**
     * A blocked partner or an ended chat shows a toast and returns false.
     */
    fun checkChatAllowed(): Boolean {
        // The block check comes first, so a blocked partner gets the block toast even when the
        // chat has also ended; a partner not stored counts as not blocked.
        if (FriendRepository.getFriend(friendId)?.isBlocked == true) {
            ToastHelper.showToastRes(StringIds.chat_friend_block)
            return false
        }
        if (!isChatting) {
            ToastHelper.showToastRes(StringIds.you_are_not_chatting_now)
            return false
        }
        return true
    }

    fun collapseFabMenu() {
        binding?.showOption?.collapse()
    }

    fun isFriendLimitReached(): Boolean {
        // No user or no maximum means no limit. Example: a maximum of 30 with 29 added friends
        // returns false; with 30 the dialog shows and true is returned.
        val maxCount = AppPreferences.user?.friendsListMaxCount ?: return false
        if (FriendRepository.getAddedFriends().size < maxCount) {
            return false
        }
        AlertBuilder(this)
                .setTitle(StringIds.exceed_max_friend_count)
                .setMessage(StringIds.exceed_max_friend_count_msg)
                .setPositiveButton(StringIds.increase, OpenItemShopAction(this))
                .setNegativeButton(StringIds.cancel, null)
                .show()
        return true
    }

    fun pickImage(source: Sources) {
        // The picked Uri goes to UriAcceptor; picker errors are only logged.
        addDisposable(RxImagePicker.with(supportFragmentManager).requestImage(source)
                .subscribe(UriAcceptor(this), ErrorLogConsumer))
    }

    /**
     * Shows the picked image at once, then uploads it as a downscaled JPEG; a failure marks the row.
     */
    fun sendPickedImage(uri: Uri) {
        val room = chatRoom ?: return
        val sender = messageSender ?: return
        // Returns before anything is shown when the room, sender or adapter is missing; position
        // is the new row's adapter position, which is later used to mark the row.
        val position = messageAdapter?.addUriMessage(MessageType.MeImage, uri) ?: return
        scrollToLatest()
        // Stored with the content Uri string before the upload starts, so the row is kept even
        // when the upload fails.
        ChatMessageDao.instance.insertMessage(room.id, room.friendId,
                ChatMessage(MessageType.MeImage, uri.toString(), null, false), false)
        // Copying and FileToCacheMapper run on the io scheduler; a null input stream throws inside
        // the callable, so it too reaches SendFailureConsumer for this row.
        addDisposable(Single.fromCallable { copyToFile(uri, ".jpg") }
                .map(FileToCacheMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageUploadAcceptor(this, position),
                        SendFailureConsumer(sender, SimpleMessage(SimpleMessage.ChatMessageType.Image, position, null))))
    }

    fun openVideoPicker() {
        // Any app offering video content may answer; the choice comes back to onActivityResult.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), videoRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful video pick with a Uri is handled; every other result stops after the
        // super call.
        if (requestCode == videoRequestCode && resultCode == RESULT_OK && uri != null) {
            // The copy runs on the io scheduler; a copy error is only logged, so no row is added.
            addDisposable(Single.fromCallable { copyToFile(uri, ".mp4") }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ sendVideoFile(it.absolutePath) }, ErrorLogConsumer))
        }
    }

    private fun sendVideoFile(path: String) {
        val room = chatRoom ?: return
        // No row is added and nothing is sent when a thumbnail cannot be made.
        val thumbnail = MediaStorage.instance.createVideoThumbnail(path) ?: return
        val position = messageAdapter?.addTextMessageWithThumbnail(MessageType.MeVideo, path, thumbnail) ?: return
        scrollToLatest()
        // Stored before the request, as the image path does.
        saveSent(room, position)
        messageSender?.sendVideo(this, position, room.friendId, room.friendToken, path, File(thumbnail))
    }

    /**
     * The recorded voice file from the record dialog.
     */
    override fun onSelected(filePath: String) {
        val room = chatRoom ?: return
        // The voice file path becomes the row's content; the upload part below is named audio.
        val position = messageAdapter?.addTextMessage(MessageType.MeVoice, filePath) ?: return
        scrollToLatest()
        saveSent(room, position)
        messageSender?.sendVoice(position, room.friendId, room.friendToken,
                ApiProvider.createFilePart("audio", File(filePath)))
    }

    fun sendChatText(text: String) {
        val room = chatRoom ?: return
        val message = ChatMessage(MessageType.MeText, text, false)
        messageAdapter?.addMessage(message)
        scrollToLatest()
        ChatMessageDao.instance.insertMessage(room.id, room.friendId, message, false)
        // The first message of a room is counted for repeats and saved with the partner's last text.
        if (room.sendCount == 0) {
            messageSender?.sendFirstMessage(text)
            messageSender?.saveMessage(SaveMessage(room.friendToken, messageAdapter?.getLastYouText(), text))
        }
        // Every text is sent, the first one included; sendCount rises only afterwards, so the
        // first-message branch runs once per room, taking sendCount from 0 to 1.
        messageSender?.sendChat(Chat(room.friendToken, room.friendId, text))
        room.sendCount += 1
        room.lastMessage = text
        room.updatedAt = Date()
        // The room's new last message and time are written back to the cache.
        ChatRoomCache.updateRoom(room)
    }

    fun reportUser(countryCode: String, reportType: Int, detailMessage: String) {
        val room = chatRoom ?: return
        // A friend id that is not a number is reported as 0; for example "abc" gives 0L.
        messageSender?.reportPartner(this, Report(room.friendToken, room.friendId.toLongOrNull() ?: 0L,
                countryCode, reportType, detailMessage))
    }

    fun showNoNetworkDialog() {
        // A no-network dialog that is still showing is kept.
        if (noNetworkDialog?.isShowing == true) {
            return
        }
        // Passes the connectivity action string straight to NoNetworkDialogConsumer.
        NoNetworkDialogConsumer(this).accept(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    internal fun showReportDialog() {
        createReportDialog()
    }

    override fun onRefresh() {
        // Redraws every row.
        messageAdapter?.notifyDataSetChanged()
    }

    /**
     * A reconnect request was accepted by the server: the sent text joins the list and the room
     * waits for the partner.
     */
    override fun onReconnectSent(simpleMessage: SimpleMessage) {
        val room = chatRoom ?: return
        val message = ChatMessage(MessageType.MeText, simpleMessage.text ?: "", false)
        messageAdapter?.addMessage(message)
        scrollToLatest()
        ChatMessageDao.instance.insertMessage(room.id, room.friendId, message, false)
        // Only the room changes here; the activity's isChatting is copied from it when
        // updateViewStateFor next runs.
        room.chatRoomState = ChatRoom.ChatRoomState.meReconnect
        room.isChatting = true
        ChatRoomCache.updateRoom(room)
    }

    /**
     * position is the adapter position of media rows; text carries 0, so only its toast shows.
     */
    override fun onMessageSent(message: SimpleMessage, success: Boolean) {
        // Passes !success, so a success clears any earlier failure mark on that row.
        messageAdapter?.setMessageSentFailed(message.position, !success)
        if (!success) {
            ToastHelper.showToastRes(when (message.chatMessageType) {
                SimpleMessage.ChatMessageType.Image -> StringIds.fail_send_image
                SimpleMessage.ChatMessageType.Video -> StringIds.fail_send_video
                SimpleMessage.ChatMessageType.Audio -> StringIds.fail_send_voice
                else -> StringIds.retry_send_message
            })
        }
    }

    /**
     * Result of leaving the chat: once the server has it, the chat is over.
     */
    override fun onDisconnectResult(success: Boolean) {
        if (success) {
            // A failed disconnect leaves the chat open and the input as it was.
            isChatting = false
            setInputEnabled(false)
        }
    }

    override fun onFriendRequestResult(success: Boolean) {
        ToastHelper.showToastRes(if (success) StringIds.request_friend_success else StringIds.request_friend_fail)
    }

    override fun updateFriendViews() {
        val header = headerBinding ?: return
        val room = chatRoom ?: return
        // friend is null when this partner is not stored.
        val friend = FriendRepository.getFriend(room.friendId)
        header.nameText.text = room.name
        // The name's first character; an empty name gives an empty string and a null name leaves
        // null text.
        header.nameIcon.text = room.name?.take(1)
        header.genderText.text = when (room.gender) {
            Gender.Male -> getString(StringIds.male)
            Gender.Female -> getString(StringIds.female)
            else -> ""
        }
        // Example: a stored, blocked friend shows no label, hides add, delete and block, and shows
        // unblock; a partner who is not stored shows add and block only.
        header.typeLabel.text = if (friend != null && !friend.isBlocked) getString(StringIds.friend) else ""
        header.addButton.visible(friend == null)
        header.deleteButton.visible(friend != null && !friend.isBlocked)
        header.blockButton.visible(friend?.isBlocked != true)
        header.unblockButton.visible(friend?.isBlocked == true)
        header.test1Wrapper.visible(AppConfig.isDebug)
        header.test2Wrapper.visible(AppConfig.isDebug)
    }

    /**
     * A failed own message tapped for a retry; the caller has already taken it off the list.
     */
    override fun retryMessage(message: ChatMessage?) {
        if (message == null) {
            return
        }
        // The stored row is deleted first; each resend below adds the message again and stores it
        // as a new row.
        ChatMessageDao.instance.deleteMessageById(message.id)
        when (message.messageType) {
            MessageType.MeText -> sendChatText(message.content ?: return)
            // An image without a local Uri falls back to parsing its contentUrl.
            MessageType.MeImage -> sendPickedImage(message.imageUri ?: Uri.parse(message.contentUrl ?: return))
            MessageType.MeVoice -> onSelected(message.contentUrl ?: return)
            MessageType.MeVideo -> sendVideoFile(message.contentUrl ?: return)
            else -> {
            }
        }
    }

    /**
     * A long press on the partner's text copies it.
     */
    override fun copyMessageText(message: ChatMessage?) {
        copyText(message?.content)
    }

    /**
     * The end row's reconnect link: asks for a message to send, or for points when too few are left.
     */
    override fun requestReconnect() {
        val price = PointProperties.instance.getPoint(PointProperty.Status.ChatReconnect)
        // A missing user counts as 0 points. Example: a price of 10 with 5 points opens the
        // need-points dialog instead.
        if ((AppPreferences.user?.point ?: 0) < price) {
            showNeedPointsDialog()
            return
        }
        val dialogBinding = DataBindingUtil.inflate<MessageFieldBindingBase>(layoutInflater,
                R.layout.chat_reconnect_dialog, null, false)
        // The price is formatted into the dialog's note.
        dialogBinding.messageText.text = getString(StringIds.send_message_point_inform, price)
        // SendTextAction reads the input field when send is tapped.
        AlertBuilder(this)
                .setTitle(StringIds.chat_reconnect)
                .setCustomView(dialogBinding.root)
                .setPositiveButton(StringIds.send, SendTextAction(this, dialogBinding.inputField))
                .setNegativeButton(StringIds.cancel, null)
                .show()
    }

    override fun onPause() {
        // Clears the badge before the pause, so leaving the screen counts as reading the room.
        markRead()
        super.onPause()
    }

    override fun onDestroy() {
        if (binding != null) {
            unregisterReceiver(networkReceiver)
        }
        // Paired with attachView in initChatRoom.
        messageSender?.detachView()
        super.onDestroy()
    }

    fun showTyping() {
        // Each typing signal adds an indicator row and keeps the list at its end.
        messageAdapter?.addTypingIndicator()
        scrollToLatest()
    }

    // The room list shows a badge while hasLastMessage is set. A room left (deleted) is not stored
    // again.
    private fun markRead() {
        val room = ChatRoomCache.getRoomById(chatRoom?.id ?: return) ?: return
        // Written only when the flag was set, so an already read room is not stored again.
        if (room.hasLastMessage) {
            room.hasLastMessage = false
            ChatRoomCache.updateRoom(room)
        }
    }

    private fun saveSent(room: ChatRoom, position: Int) {
        // Stores the adapter message at position - 1; for example position 5 stores messages[4],
        // and when that entry does not exist nothing is stored.
        messageAdapter?.messages?.getOrNull(position - 1)?.let {
            ChatMessageDao.instance.insertMessage(room.id, room.friendId, it, false)
        }
    }

    private fun copyToFile(uri: Uri, suffix: String): File {
        // Named by the current time in milliseconds plus the suffix, in external cache when it
        // exists and otherwise in internal cache.
        val file = File(externalCacheDir ?: cacheDir, System.currentTimeMillis().toString() + suffix)
        // A null stream from the resolver throws here; callers run this inside
        // Single.fromCallable, so the throw arrives as an error.
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}

/**
 * These helpers reach the views through safe calls on binding, so they do nothing before
 * initChatRoom has run.
 */
internal fun closeDrawerFor(chat: ChatRoomActivity) {
    chat.binding?.drawerLayout?.closeDrawer(GravityCompat.END)
}

internal fun showOverlayFor(chat: ChatRoomActivity) {
    chat.binding?.dimmedView?.visibility = View.VISIBLE
}

internal fun hideOverlayFor(chat: ChatRoomActivity) {
    chat.binding?.dimmedView?.visibility = View.GONE
}

internal fun showReportDialogFor(chat: ChatRoomActivity) {
    chat.showReportDialog()
}

internal fun showLeaveChatDialogFor(chat: ChatRoomActivity) {
    // Each confirm helper passes the room as it is at the moment the dialog opens.
    showConfirmFor(chat, StringIds.leave_chat_room_msg, StringIds.leave, LeaveRoomAction(chat, chat.chatRoom))
}

/**
 * The drawer's block item.
 */
internal fun showBlockDialogFor(chat: ChatRoomActivity) {
    showConfirmFor(chat, StringIds.block_msg, StringIds.block, BlockFriendAction(chat, chat.chatRoom))
}

internal fun showDeleteFriendDialogFor(chat: ChatRoomActivity) {
    // DeleteFriendAction takes only the room, not the activity.
    showConfirmFor(chat, StringIds.delete_friend_msg, StringIds.delete, DeleteFriendAction(chat.chatRoom))
}

internal fun showAddFriendDialogFor(chat: ChatRoomActivity) {
    showConfirmFor(chat, StringIds.add_friend_msg, StringIds.add_friend, AddFriendAction(chat, chat.chatRoom))
}

/**
 * Cancel is the negative button and has no listener.
 */
private fun showConfirmFor(chat: ChatRoomActivity, message: Int, button: Int, action: (DialogInterface, Int) -> Unit) {
    AlertBuilder(chat)
            .setMessage(message)
            .setPositiveButton(button, action)
            .setNegativeButton(StringIds.cancel, null)
            .show()
}

/**
 * Brings the notices, banners and input in line with the room's state.
 */
internal fun updateViewStateFor(chat: ChatRoomActivity) {
    val room = chat.chatRoom ?: return
    val binding = chat.binding ?: return
    val state = room.chatRoomState
    // The activity flag is copied from the room before the input is enabled below.
    chat.isChatting = room.isChatting
    // One notice covers the three own-side states, while each partner-side state has its own.
    binding.noti.visible(state == ChatRoom.ChatRoomState.meOpenChat
            || state == ChatRoom.ChatRoomState.meFindFriend || state == ChatRoom.ChatRoomState.meReconnect)
    binding.openChatNoti.visible(state == ChatRoom.ChatRoomState.youOpenChat)
    binding.findFriendNoti.visible(state == ChatRoom.ChatRoomState.youFindFriend)
    binding.reconnectNoti.visible(state == ChatRoom.ChatRoomState.youReconnect)
    // The warning needs both the own find-friend state and the user not having turned it off.
    binding.findFriendWarnWrapper.visible(state == ChatRoom.ChatRoomState.meFindFriend
            && !AppPreferences.isNoMoreFindFriendWarn)
    // Follows gotFriendRequest, which AcceptFriendRequestAction clears.
    binding.addFriendWrapper.visible(room.gotFriendRequest)
    chat.setInputEnabled(chat.isChatting)
    // Header buttons are refreshed last, from FriendRepository.
    chat.updateFriendViews()
}

internal fun addSampleTextMessagesFor(chat: ChatRoomActivity) {
    // Rows go to the adapter only and are never written to ChatMessageDao.
    val adapter = chat.messageAdapter ?: return
    adapter.addMessage(ChatMessage(MessageType.YouText, chat.getString(StringIds.test_text_1_1), false))
    adapter.addMessage(ChatMessage(MessageType.MeText, chat.getString(StringIds.test_text_1_2), false))
    adapter.addMessage(ChatMessage(MessageType.YouText, chat.getString(StringIds.test_text_1_3), false))
    adapter.addMessage(ChatMessage(MessageType.MeText, chat.getString(StringIds.test_text_1_4), false))
}

internal fun addSampleVideoMessagesFor(chat: ChatRoomActivity) {
    val adapter = chat.messageAdapter ?: return
    // The video rows carry a string resource text as content, not a file path.
    adapter.addMessage(ChatMessage(MessageType.YouVideo, chat.getString(StringIds.test_text_2_1), false))
    adapter.addMessage(ChatMessage(MessageType.MeVideo, chat.getString(StringIds.test_text_2_2), false))
}
