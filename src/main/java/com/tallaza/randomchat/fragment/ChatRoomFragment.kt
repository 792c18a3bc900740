/*
 * Shows the user's chat rooms from ChatRoomCache in a list and drives a RandomPresenter for the
 * random chat button, including a four-digit code check. onViewCreated builds a new presenter and
 * adapter each time the view is created, then loads the rooms and subscribes to resume events and
 * to ChangeEvent messages on the EventBus. Insert, remove and update events call refreshRoomList,
 * which copies the cache into the adapter and switches between the list and the empty layout.
 * onDestroyView stops and detaches the presenter and closes the tracked dialog and bottom sheet.
 * The host activity must implement ChatRoomListener, because room clicks are forwarded to it.
 */
package com.tallaza.randomchat.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.randomchat.model.BotCheck
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Gender
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.LoadingActivity
import com.tallaza.randomchat.activity.ModifyNameActivity
import com.tallaza.randomchat.databinding.ChatRoomFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.chat.model.ChangeEvent
import app.chat.model.EventBus
import app.chat.roomcache.ChatRoomCache
import app.chat.util.ChatRoomListAdapter
import app.dialog.AlertBuilder
import app.pref.AppPreferences
import app.random.presenter.RandomPresenter
import app.random.presenter.RandomView
import app.ui.binding.ChatRoomSettingBase
import app.ui.util.onClick
import app.util.SecurityUtils
import java.util.Random

class ChatRoomFragment : BaseBindingFragment<ChatRoomFragmentBinding>(), ChatRoomListAdapter.ChatRoomClickListener, RandomView {
    /**
     * Holds whichever leave dialog or room-limit dialog was shown last. dismissChatRoomDialog
     * closes it before a new one is assigned and again in onDestroyView.
     */
    private var chatRoomDialog: Dialog? = null
    /**
     * Used only by showRandomCode to avoid opening a second code dialog while one is visible.
     */
    private var randomCodeDialog: Dialog? = null

    private var adapter: ChatRoomListAdapter? = null
    private var listener: ChatRoomListener? = null
    internal var presenter: RandomPresenter<RandomView>? = null
    internal var bottomSheet: BottomSheetDialog? = null

    private val chatRooms = mutableListOf<ChatRoom>()

    override fun getLayoutId(): Int = R.layout.chat_room_fragment

    interface ChatRoomListener {
        fun onChatRoomClicked(chatRoom: ChatRoom)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The unchecked cast throws ClassCastException if the host activity does not implement
        // ChatRoomListener.
        listener = activity as ChatRoomListener
    }

    override fun onDestroyView() {
        // This pairs with the attach in onViewCreated, because a fresh presenter is created every
        // time the view is rebuilt.
        presenter?.onStop()
        presenter?.detachView()
        dismissChatRoomDialog()
        bottomSheet?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = RandomPresenter()
        presenter?.attachView(this)

        activity?.apply {
            // The fragment passes itself, a ChatRoomClickListener, so adapter clicks can reach
            // onChatRoomClicked.
            adapter = ChatRoomListAdapter(this@ChatRoomFragment, this)

            binding?.chatRoomList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding?.chatRoomList?.adapter = adapter

            ChatRoomCache.loadRooms(UpdateRunnable(this@ChatRoomFragment))

            // The first lifecycle event that passes the filter is skipped
            lifecycle().filter(ResumeEventPredicate).skip(1).subscribe(ResumeConsumer(this@ChatRoomFragment), LogErrorConsumer)
                    .bind()

            // The random chat button goes through BlockCheckAction instead of calling the
            // presenter directly.
            binding?.randomChatButton?.onClick(listener = BlockCheckAction(this@ChatRoomFragment))

            // The subscription ends at the DESTROY event. Events are delivered on the main thread,
            // so handlers can touch views.
            EventBus.observe(ChangeEvent::class.java)
                    .filter(AcceptAllFilter)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EventConsumer(this@ChatRoomFragment), ThrowableLogger)
        }
    }

    // Shows a four-digit code that has to be typed into the input field
    override fun showRandomCode() {
        if (randomCodeDialog?.isShowing == true)  return
        // This early return is what keeps the later activity!! from throwing when the fragment is
        // detached.
        activity?: return

        val view =  LayoutInflater.from(activity!!).inflate(R.layout.random_code_dialog, null)
        // nextInt(8999) yields 0 to 8998, so the code is between 1000 and 9998 and always has four
        // digits. For example, a draw of 0 gives 1000 and a draw of 8998 gives 9998.
        val randomCode = Random().nextInt(8999) + 1000
        val randomCodeText = view.findViewById<TextView>(R.id.random_code)
        val codeInput = view.findViewById<TextView>(R.id.code_input)

        randomCodeText.text = randomCode.toString()
        SecurityUtils.disableAccessibility(randomCodeText)

        activity?.let {
            val builder = AlertBuilder(it)
            builder.setIcon(R.drawable.ic_check_white)
            builder.setCustomView(view)
            builder.setDismissOnClick(false)
            // The listener receives both the input view and the generated number, so the
            // comparison happens when confirm is pressed.
            builder.setPositiveButton(R.string.confirm, RandomCodeConfirmListener(this, codeInput, randomCode))

            // Stored so that the isShowing guard at the top can see it on the next call.
            randomCodeDialog = builder.show()

        }
    }

    /**
     * This does not close a dialog. It starts LoadingActivity when the fragment is attached.
     */
    override fun hideRandomCode() {
        activity?.let {
            startActivity(LoadingActivity.newIntent(it))
        }
    }

    override fun onChatRoomClicked(chatRoom: ChatRoom) {
        listener?.let {
            it.onChatRoomClicked(chatRoom)
        }
    }

    override fun showLoading() {
        super.showProgress()
    }

    override fun hideLoading() {
        super.dismissProgress()
    }

    /**
     * The verified state is ignored by this view.
     */
    override fun setVerified(verified: Boolean) {}

    internal fun requestBotCheck(flag: Boolean) {
        // Nothing is sent before onViewCreated has created the presenter. Without a saved user or
        // gender, Gender.Anyone is used, and its value is sent along with the flag.
        if (presenter != null) {
            val user = AppPreferences.user
            val gender = user?.gender ?: Gender.Anyone
            presenter?.sendBotCheck(this, BotCheck(gender.value, flag))
        }
    }

    internal fun showLeaveDialog(room: ChatRoom) {
        // Any tracked dialog is closed first, so chatRoomDialog only ever refers to one dialog.
        // Confirm hands the room to DisconnectClickListener, and cancel has no action.
        dismissChatRoomDialog()
        activity?.let {
            val builder = AlertBuilder(it)
            builder.setTitle(R.string.leave_chat)
            builder.setMessage(R.string.leave_chat_room_msg)
            builder.setPositiveButton(R.string.confirm, DisconnectClickListener(this, room))
            builder.setNegativeButton(R.string.cancel, null)
            chatRoomDialog = builder.show()
        }
    }

    internal fun openModifyName(room: ChatRoom?) {
        activity?.apply {
            startActivity(ModifyNameActivity.createIntent(this, room))
        }
    }

    internal fun showReportDialog() {
        activity?.let {
            // The preference is set as soon as the dialog opens, whether or not the user confirms.
            // This dialog is not stored, so onDestroyView does not dismiss it.
            AppPreferences.isShowReportAlert = true
            val builder = AlertBuilder(it)
            builder.setTitle(R.string.caution)
            builder.setMessage(R.string.report_alert_msg)
            builder.setPositiveButton(R.string.confirm, CancelDialogListener(this))
            builder.show()
        }
    }

    internal fun showBlockDialog() {
        activity?.let {
            val builder = AlertBuilder(it)
            builder.setTitle(R.string.block)
            builder.setMessage(R.string.chat_block_msg)
            builder.setPositiveButton(R.string.confirm, null)
            builder.show()
        }
    }

    override fun showChatRoomOptions(chatRoom: ChatRoom) {
        activity?.let {
            // Each call creates a new sheet and overwrites the field, so onDestroyView dismisses
            // only the latest one.
            bottomSheet = BottomSheetDialog(it)
            val chatBottomBinding = DataBindingUtil.inflate<ChatRoomSettingBase>(LayoutInflater.from(it), R.layout.chat_room_list_dialog, null, false)
            chatBottomBinding.leaveText.onClick(listener = ShowLeaveRoomDialogAction(this, chatRoom))
            chatBottomBinding.modifyNameText.onClick(listener = RenameRoomAction(this, chatRoom))
            chatBottomBinding.chatRoomNameText.text = chatRoom.name
            bottomSheet?.setContentView(chatBottomBinding.root)
            bottomSheet?.setOnDismissListener(DismissListener(chatBottomBinding))
            bottomSheet?.show()
        }
    }

    /**
     * Returns true only when a user is saved, the cached room count has reached that user's
     * chatListMaxCount, and the fragment is attached so the dialog can be shown. With a limit of
     * 5, five rooms show the dialog and return true, while four rooms return false.
     */
    internal fun checkMaxRoomCount(): Boolean {
        val user = AppPreferences.user
        return if (user != null && ChatRoomCache.getRoomListCopy().size >= user.chatListMaxCount) {
            dismissChatRoomDialog()
            activity?.apply {
                AlertBuilder(this)
                        .apply {
                            setIcon(R.drawable.ic_error_outline_white)
                            setMessage(R.string.exceed_max_chat_room_count_msg)
                            setSubMessage(String.format(getString(R.string.max_chat_room_count), user.chatListMaxCount))
                            // The increase button opens OpenItemListener with the fragment and its
                            // activity, and the confirm button just closes the dialog.
                            setPositiveButton(R.string.increase, OpenItemListener(this@ChatRoomFragment, requireActivity()))
                            setNegativeButton(R.string.confirm, null)
                        }.also {
                            chatRoomDialog = it.show()
                        }
            } ?: return false
            true
        } else {
            false
        }
    }

    private fun dismissChatRoomDialog() {
        if (chatRoomDialog?.isShowing == true) {
            chatRoomDialog?.dismiss()
        }
    }

    internal fun handleDataEvent(changeEvent: ChangeEvent) {
        // Only Insert, Remove and Update trigger a refresh. Any other change type is ignored.
        when (changeEvent.event) {
            ChangeEvent.ChangeType.Insert,
            ChangeEvent.ChangeType.Remove,
            ChangeEvent.ChangeType.Update -> {
                refreshRoomList()
            }
            else -> {

            }
        }
    }

    internal fun loadRandomCode() {
        presenter?.loadRandomCode()
    }

    internal fun refreshRoomList() {
        // The adapter receives its own mutable copy of the cache list. isNullOrEmpty treats null
        // the same as empty, showing the empty layout and hiding the list.
        val list = ChatRoomCache.getRoomListCopy()
        adapter?.setChatRooms(list.toMutableList())
        if (list.isNullOrEmpty()) {
            binding?.emptyLayout?.visibility = View.VISIBLE
            binding?.chatRoomList?.visibility = View.GONE
        } else {
            binding?.emptyLayout?.visibility = View.GONE
            binding?.chatRoomList?.visibility = View.VISIBLE
        }
    }


}
