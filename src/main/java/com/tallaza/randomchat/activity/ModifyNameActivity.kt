/*
 * Edit screen for one name. onCreate reads the optional Friend and ChatRoom extras, fills the edit
 * field and wires the toolbar, the confirm button and a counter listener to helper objects.
 * saveName chooses its target by precedence: the friend first, then the room, then the signed-in
 * user. A local rename writes to FriendRepository or ChatRoomCache and finishes at once. A user
 * rename goes to the server, and the screen stays open behind a progress overlay until the request
 * completes.
 */
package com.tallaza.randomchat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.base2.BaseActivity
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import app.ui.util.onClick
import app.ui.util.onTextChanged
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Friend
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
import com.tallaza.randomchat.databinding.EditNameBinding
import com.tallaza.randomchat.messages.ToastHelper
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Renames the user on the server, or a friend or a chat room locally. Which one comes from the
 * intent: a Friend extra, a ChatRoom extra, or neither for the user.
 */
class ModifyNameActivity : BaseActivity() {
    /**
     * Set in onCreate, so getBinding and the helper objects must not touch it before then.
     */
    internal lateinit var binding: EditNameBinding
    private var friend: Friend? = null
    private var chatRoom: ChatRoom? = null

    /**
     * Selects what the screen renames when no friend or room is passed.
     */
    enum class ModificationMode { Me }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_modify_name, null, false)
        setContentView(binding.root)
        // If both extras were present the friend would win, because both the initial text and
        // saveName check it first.
        friend = intent.getParcelableExtra(friendKey)
        chatRoom = intent.getParcelableExtra(chatRoomKey)

        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(FinishOnClickListener(this))
        findViewById<View>(ViewIds.confirm).onClick(listener = ModifyNameSaveAction(this))
        // The field starts with the current name; the counter runs once at once and on each edit.
        binding.editField.setText(friend?.name ?: chatRoom?.name ?: AppPreferences.user?.nickName)
        // Places the cursor at the end of the prefilled name.
        binding.editField.setSelection(binding.editField.length())
        binding.editField.onTextChanged(NameCounterUpdater(this))
    }

    /**
     * Copies the properties into locals so the smart casts hold inside the when branches.
     */
    private fun saveName(name: String) {
        val friend = friend
        val chatRoom = chatRoom
        when {
            friend != null -> {
                // Updates the friend and stores it through FriendRepository. This branch makes no
                // server call.
                friend.name = name
                FriendRepository.updateFriend(friend)
                finishRenamed()
            }
            chatRoom != null -> {
                chatRoom.name = name
                ChatRoomCache.updateRoom(chatRoom)
                finishRenamed()
            }
            else -> {
                // The overlay stays until the request ends; NameUpdateHandler saves the user and
                // returns RESULT_OK.
                binding.progressContainer.visibility = View.VISIBLE
                // bindUntilEvent drops the subscription when the activity is destroyed, so a late
                // response never reaches the finished screen.
                ApiProvider.service.modifyNickName(name)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeApi(onComplete = { binding.progressContainer.visibility = View.INVISIBLE },
                                init = NameUpdateHandler(this))
            }
        }
    }

    /**
     * Shared by both local branches: it shows a toast and closes without setting a result.
     */
    private fun finishRenamed() {
        ToastHelper.showMessage(R.string.name_modification_complete)
        finish()
    }

    companion object {
        private const val friendKey = "key_friend"
        private const val chatRoomKey = "key_chat_room"

        /**
         * mode is not read, because an intent with neither extra already means renaming the user.
         */
        fun createIntent(context: Context, mode: ModificationMode): Intent {
            return Intent(context, ModifyNameActivity::class.java)
        }

        fun createIntent(context: Context, friend: Friend): Intent {
            return Intent(context, ModifyNameActivity::class.java).putExtra(friendKey, friend)
        }

        /**
         * chatRoom may be null. putExtra then stores a null extra, and onCreate falls through to
         * the user's own name.
         */
        fun createIntent(context: Context, chatRoom: ChatRoom?): Intent {
            return Intent(context, ModifyNameActivity::class.java).putExtra(chatRoomKey, chatRoom)
        }

        fun getBinding(activity: ModifyNameActivity): EditNameBinding? = activity.binding

        /**
         * Lets code outside the class trigger the private saveName.
         */
        fun saveNameFor(activity: ModifyNameActivity, name: String) {
            activity.saveName(name)
        }
    }
}
