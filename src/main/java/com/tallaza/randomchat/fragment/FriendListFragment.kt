/*
 * Lists the user's added friends in a RecyclerView and swaps to an empty view when there are none.
 * Each friend's actions are offered through a bottom sheet and confirm dialogs. On view creation
 * it loads friends from FriendRepository and from the friend list API, reacts to filtered
 * lifecycle events after the first, and to ChangeNotice events from EventBus until DESTROY. Click
 * handlers build small action objects that call back into the internal methods here, such as
 * blockFriend, showBlockDialog and openModifyName. A single dialog field holds the current alert,
 * so each new alert first dismisses the previous one.
 */
package com.tallaza.randomchat.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.FriendListAdapter
import app.ui.binding.FriendMenuBase
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import app.dialog.AlertBuilder
import app.chat.model.ChangeNotice
import app.chat.model.EventBus
import app.ui.util.onClick
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.Friend
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.ModifyNameActivity
import com.tallaza.randomchat.databinding.FriendListFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * class for display friend list
 */
class FriendListFragment : BaseBindingFragment<FriendListFragmentBinding>(), FriendListAdapter.FriendActionListener {
    /**
     * Created in onViewCreated; until then it is null, and refreshList leaves the adapter
     * untouched.
     */
    private var adapter: FriendListAdapter? = null
    /**
     * Sheet from the latest friend chat click. It is internal so action objects can reach it, and
     * it is closed in onDestroyView if still showing.
     */
    internal var bottomSheet: BottomSheetDialog? = null
    /**
     * Latest block, delete or room-limit alert; dismissDialog closes it before another is shown.
     */
    private var dialog: Dialog? = null
    /**
     * Receives profile selections; it is null until onActivityCreated.
     */
    private var listener: FriendListener? = null

    /**
     * Implemented by the host activity to receive the friend picked from the list; the friend may
     * be null.
     */
    interface FriendListener {
        fun onFriendSelected(friend: Friend?)
    }

    override fun getLayoutId(): Int {
        return R.layout.friend_list_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement FriendListener, or this cast throws.
        listener = activity as FriendListener
    }

    override fun onDestroyView() {
        // A sheet that is still showing is closed when the view goes away.
        if (bottomSheet != null && bottomSheet!!.isShowing) {
            bottomSheet!!.dismiss()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made each time the view is created, with this fragment as its action
        // listener.
        adapter = FriendListAdapter(this, activity)
        binding?.let {
            it.list?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.list?.adapter = adapter
        }

        // Initial load through FriendRepository; ReloadFriendsAction receives the result.
        FriendRepository.loadFriends(ReloadFriendsAction(this))
        // skip(1) drops the first lifecycle event that passes ResumeEventFilter, so only later
        // ones reach ResumeRefreshConsumer. Errors go to ErrorLogConsumer.
        lifecycle().filter(ResumeEventFilter)
            .skip(1)
            .subscribe(ResumeRefreshConsumer(this), ErrorLogConsumer)
            .bind()
        // Friend change notices are disposed at DESTROY and observed on the main thread, so the
        // consumer can touch views.
        EventBus.observe(ChangeNotice::class.java)
            .filter(AlwaysAcceptMessageFilter)
            .compose(bindUntilEvent<ChangeNotice>(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MessageConsumer(this), ErrorLogConsumer)
            .bind()
        binding?.add?.onClick {
            OpenFindFriendTransitionAction(this).invoke()
        }
        // Also fetches the list from the API; FriendRequestsCallback handles the response.
        loadFriendList()
    }

    /**
     * Blocking calls the deleteFriend endpoint with the friend's id. FriendActionCallback gets the
     * result on the main thread.
     */
    internal fun blockFriend(friend: Friend) {
        ApiProvider.service
            .deleteFriend(friend.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeApi(init = FriendActionCallback(friend))
    }

    private fun loadFriendList() {
        ApiProvider.service
            .getFriendList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeApi(init = FriendRequestsCallback(this))
    }

    /**
     * Reads the added friends and toggles the views. For example, 0 friends shows the empty view
     * and hides the list, and 3 friends shows the list.
     */
    internal fun refreshList() {
        val friends = FriendRepository.getAddedFriends()

        adapter?.setFriends(friends)
        if (friends.size == 0) {
            binding?.list?.visibility = View.GONE
            binding?.empty?.visibility = View.VISIBLE
        } else {
            binding?.list?.visibility = View.VISIBLE
            binding?.empty?.visibility = View.GONE
        }
    }

    /**
     * Remove, Insert and Update each trigger a full refresh; any other change type is ignored.
     */
    internal fun handleFriendEvent(event: ChangeNotice) {
        when (event.event) {
            ChangeNotice.ChangeType.Remove -> refreshList()
            ChangeNotice.ChangeType.Insert -> refreshList()
            ChangeNotice.ChangeType.Update -> refreshList()
            else -> {}
        }
    }

    /**
     * At the room limit, the limit dialog is shown and the selection is not passed to the
     * activity.
     */
    override fun onFriendProfileClick(friend: Friend?) {
        if (checkChatRoomLimit()) {
            return
        }

        if (listener != null && listener != null) {
            listener!!.onFriendSelected(friend)
        }
    }

    /**
     * A fresh sheet is built on each click and replaces bottomSheet; with no activity, nothing
     * happens.
     */
    override fun onFriendChatClick(friend: Friend?) {
        val activity = activity
        if (activity != null) {
            bottomSheet = BottomSheetDialog(activity)

            val binding = DataBindingUtil.inflate<FriendMenuBase>(
                LayoutInflater.from(activity),
                R.layout.friend_list_dialog,
                null,
                false
            )

            // Signed-out friends get delete instead of block and no rename option, and the title
            // shows the withdrawal label instead of a name.
            if (friend?.isSignOut == true) {
                binding.blockText.visibility = View.GONE
                binding.deleteText.visibility = View.VISIBLE
            } else {
                binding.blockText.visibility = View.VISIBLE
                binding.deleteText.visibility = View.GONE
            }
            binding.modifyNameText.visibility = if (friend?.isSignOut == true) View.GONE else View.VISIBLE
            binding.blockText.onClick { BlockFriendAction(this, friend).invoke() }
            binding.deleteText.onClick { ShowDeleteFriendDialogAction(this, friend).invoke() }
            binding.modifyNameText.onClick { RenameFriendAction(this, friend).invoke() }
            binding.titleText.text = if (friend?.isSignOut == true)
                getString(R.string.withdrawal_user)
            else friend?.name
            bottomSheet!!.setContentView(binding.root)
            // PresenterDismissListener receives the inflated binding when the sheet closes.
            bottomSheet!!.setOnDismissListener(PresenterDismissListener(binding))
            bottomSheet!!.show()
        }
    }

    /**
     * 친구 차단하기
     */
    internal fun showBlockDialog(friend: Friend?) {
        // Any earlier alert is closed first, even when friend is null and no new dialog opens.
        dismissDialog()

        if (friend != null) {
            val activity = activity
            if (activity != null) {
                val builder = AlertBuilder(activity)
                builder.setIcon(R.drawable.ic_block_white_40dp)
                builder.setTitle(R.string.block)
                builder.setMessage(R.string.block_msg)
                // Confirm runs BlockFriendConfirmListener; cancel only closes the dialog.
                builder.setPositiveButton(R.string.confirm, BlockFriendConfirmListener(this, friend))
                builder.setNegativeButton(R.string.cancel, null)
                dialog = builder.show()
            }
        }
    }

    /**
     * 친구 삭제하기
     */
    internal fun showDeleteDialog(friend: Friend?) {
        dismissDialog()
        if (friend != null) {
            val context = activity
            if (context != null) {
                val builder = AlertBuilder(context)
                builder.setIcon(R.drawable.ic_close_white)
                builder.setTitle(R.string.delete)
                builder.setMessage(R.string.delete_friend_msg)
                // Unlike block, the delete confirm listener gets only the friend and not this
                // fragment.
                builder.setPositiveButton(R.string.confirm, DeleteFriendConfirmListener(friend))
                builder.setNegativeButton(R.string.cancel, null)
                dialog = builder.show()
            }
        }
    }

    /**
     * 이름 바꾸기
     */
    internal fun openModifyName(friend: Friend?) {
        // With a null friend or no activity, nothing opens.
        if (friend == null) {
            return
        }
        val context = activity
        if (context != null) {
            startActivity(ModifyNameActivity.createIntent(context, friend))
        }
    }

    private fun dismissDialog() {
        // Only a dialog that is showing is dismissed; the field keeps its reference.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * Returns true and shows the limit dialog when the cached room count reaches chatListMaxCount.
     * For example, 5 rooms with a max of 5 block the action, while 4 rooms do not. With no saved
     * user it returns false.
     */
    private fun checkChatRoomLimit(): Boolean {
        val user = AppPreferences.user
        if (user != null && ChatRoomCache.getRoomListCopy().size >= user.chatListMaxCount) {
            dismissDialog()

            // With no activity it returns false, so the caller goes ahead even though the limit is
            // reached.
            val activity = activity ?: return false
            val builder = AlertBuilder(activity)
            builder.setMessage(R.string.exceed_max_chat_room_count_msg)
            // The max count is formatted into the max_chat_room_count text as the sub message.
            builder.setSubMessage(String.format(getString(R.string.max_chat_room_count), user.chatListMaxCount))
            // The increase button runs ItemDialogAction with the activity; confirm only closes the
            // dialog.
            builder.setPositiveButton(R.string.increase, ItemDialogAction(this, activity))
            builder.setNegativeButton(R.string.confirm, null)
            dialog = builder.show()
            return true
        }
        return false
    }
}
