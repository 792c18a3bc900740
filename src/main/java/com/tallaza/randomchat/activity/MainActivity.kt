/*
 * Home screen built on MainActivity2. It supplies the four tab fragments through the create
 * methods, sets up the presenter with the current version code and answers presenter callbacks by
 * starting other activities. A new push token comes from two sources. One is a local broadcast
 * receiver registered in onCreate and unregistered in onDestroy. The other is a one-off Firebase
 * instance id request. Both go through helper objects that hold this activity. A chat room opens
 * from a notification extra, a room click or a friend selection, and all three paths end in
 * showChatRoom.
 */
package com.tallaza.randomchat.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.AppRuntime
import app.base.ResourceIds
import app.chat.roomcache.ChatRoomCache
import app.home.main.HomePresenter
import app.home.main.MainActivity2
import app.home.main.MainView
import app.ui.binding.MainScreenBinding
import app.util.MarketLauncher
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Friend
import com.common.randomchat.model.Properties
import com.google.firebase.iid.FirebaseInstanceId
import com.mocoplex.adlib.AdlibManager
import com.tallaza.randomchat.a.AppKeys
import com.tallaza.randomchat.fcm.RCFirebaseMessagingService
import com.tallaza.randomchat.fragment.ChatRoomFragment
import com.tallaza.randomchat.fragment.FriendListFragment
import com.tallaza.randomchat.fragment.OpenChatFragment
import com.tallaza.randomchat.fragment.SettingFragment

/**
 * The home screen: the four tab fragments, the token hand-off to the home presenter and the main
 * banner.
 */
class MainActivity : MainActivity2(), ChatRoomFragment.ChatRoomListener, FriendListFragment.FriendListener {
    private var tokenReceiver: TokenReceiver? = null
    private var adlibManager: AdlibManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter(MarketLauncher.getVersionCode())
        // Opened from a notification: the room of the user who sent it.
        intent.getStringExtra(KEY_USER_ID)?.let { ChatRoomCache.getRoomByFriendId(it) }?.let { showChatRoom(it) }

        // A new token arrives as a local broadcast from the messaging service; the current one
        // comes from the instance id task.
        tokenReceiver = TokenReceiver(this).also {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(it, IntentFilter(RCFirebaseMessagingService.getActionName()))
        }
        // The listener runs when the task finishes, whether it succeeded or failed.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TokenCompleteListener(this))

        // When ads are off, banner setup is skipped and adlibManager stays null, so the lifecycle
        // calls below do nothing.
        if (Properties.instance.showAds) {
            adlibManager = AdlibManager(AppKeys.instance.key).apply {
                onCreate(this@MainActivity)
                setAdsHandler(MainBannerHandler(this@MainActivity))
                setAdsContainer(ResourceIds.banner)
            }
        }
    }

    override fun onResume() {
        adlibManager?.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        adlibManager?.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Unregisters the same receiver object that was registered, so the broadcast manager drops
        // its reference to this activity.
        tokenReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        adlibManager?.onDestroy(this)
        super.onDestroy()
    }

    override fun createChatFragment(): Fragment = ChatRoomFragment()

    override fun createFriendFragment(): Fragment = FriendListFragment()

    override fun createOpenChatFragment(): Fragment = OpenChatFragment()

    override fun createMoreFragment(): Fragment = SettingFragment()

    /**
     * Calling finish after starting the emulator screen removes home from the back stack.
     */
    override fun onEmulatorDetected() {
        startActivity(EmulatorActivity.createIntent(this))
        finish()
    }

    override fun onPointClicked() {
        startActivity(PointActivity.createIntent(this))
    }

    /**
     * A failed point consumption sends the user to the same point screen as the point button.
     */
    override fun onConsumeError() {
        startActivity(PointActivity.createIntent(this))
    }

    /**
     * Finishes after launching, so back cannot return to a home screen that needs an upgrade.
     */
    override fun showUpgradeRequired() {
        startActivity(UpgradeRequiredActivity.createIntent(this))
        finish()
    }

    override fun showChatRoom(chatRoom: ChatRoom) {
        startActivity(ChatActivity.createIntent(this, chatRoom))
    }

    override fun onChatRoomClicked(chatRoom: ChatRoom) {
        showChatRoom(chatRoom)
    }

    /**
     * A null friend, or a friend for whom ChatRoomCache has no room, opens nothing.
     */
    override fun onFriendSelected(friend: Friend?) {
        friend ?: return
        ChatRoomCache.getRoomForFriend(friend)?.let { showChatRoom(it) }
    }

    companion object {
        private const val KEY_USER_ID = "userId"

        fun createIntent(userId: String): Intent = intentFor(userId)

        /**
         * Builds the intent from the application-wide AppRuntime instance, so no caller context is
         * needed. A null userId is stored as a null extra, and onCreate then skips the room
         * lookup.
         */
        fun intentFor(userId: String?): Intent =
            Intent(AppRuntime.instance, MainActivity::class.java).putExtra(KEY_USER_ID, userId)

        /**
         * Static accessors for the presenter and binding inherited from MainActivity2.
         */
        fun getHomePresenterOf(activity: MainActivity): HomePresenter<MainView>? = activity.presenter

        fun getBindingOf(activity: MainActivity): MainScreenBinding? = activity.binding
    }
}
