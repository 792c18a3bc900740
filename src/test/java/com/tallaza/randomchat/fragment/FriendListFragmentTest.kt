/*
 * Drives a signed-up user's friends tab end to end under Robolectric, with Peer objects acting as
 * the other users on the test server. Each test starts the server, signs up, opens the home screen
 * and switches to the friend list through tab(). It then taps rows and dialog buttons and waits
 * with TestServer.idleUntil until the list, the local caches or the server's answers have settled.
 * The first test follows one friend from a chat through opening, renaming, blocking, unblocking
 * and a later sync. The second covers sync, the photo tint, the room limit and deleting a
 * withdrawn friend, and the third covers the rename screen for the user's own nickname and for a
 * room.
 */
package com.tallaza.randomchat.fragment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ResourceIds
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import app.util.DeviceInfo
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.MatchApiProvider
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Friend
import com.common.randomchat.model.Gender
import com.common.randomchat.model.UserInfo
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.BlockFriendListActivity
import com.tallaza.randomchat.activity.ChatActivity
import com.tallaza.randomchat.activity.FindNewFriendActivity
import com.tallaza.randomchat.activity.ItemActivity
import com.tallaza.randomchat.activity.MainActivity
import com.tallaza.randomchat.activity.ModifyNameActivity
import com.tallaza.randomchat.ui.myinfo.MyInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppUser
import testing.Peer
import testing.TestServer

/**
 * Robolectric runs the activities and views on the JVM, so a click runs its listener at once,
 * while asynchronous results are waited for through TestServer.idleUntil, whose boolean every test
 * asserts.
 */
@RunWith(RobolectricTestRunner::class)
class FriendListFragmentTest {
    /**
     * The server must be running before every test, because sign-up, the ApiProvider calls and
     * every Peer talk to it.
     */
    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Clicking the bottom-bar entry attaches the FriendListFragment; single() fails the test if
     * none or more than one is attached, and a second call on the same home still finds exactly
     * one.
     */
    private fun tab(home: MainActivity): FriendListFragment {
        home.findViewById<View>(ResourceIds.friend).performClick()
        return home.supportFragmentManager.fragments.filterIsInstance<FriendListFragment>().single()
    }

    /** Renames through the screen [intent] opens; returns that screen once it has finished. */
    private fun rename(intent: android.content.Intent, name: String): ModifyNameActivity {
        // setup() carries the activity through create, start and resume, so its views are bound
        // before the name is typed.
        val screen = Robolectric.buildActivity(ModifyNameActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.edit_name).setText(name)
        screen.findViewById<View>(R.id.confirm).performClick()
        // Confirming saves and finishes asynchronously, so the test waits for isFinishing; the
        // finished screen is returned so a caller can read its result code.
        assertTrue(TestServer.idleUntil { screen.isFinishing })
        return screen
    }

    @Test
    fun aFriendMadeInAChatShowsOpensItsRoomIsRenamedBlockedAndUnblocked() {
        // The returned user supplies the userId that peers send friend requests and messages to.
        val me = AppUser.signUp("kim")
        val home = AppUser.home()
        // The fragment's view exists only after the tab click, which is why the call order matters
        // before the !! dereference.
        val list = tab(home).view!!.findViewById<RecyclerView>(R.id.list)
        val ann = Peer("ann")
        // annId is later matched against friendUserId.toString(), so both sides are compared as
        // text.
        val annId = ann.user.userId!!

        // A chat: the match server pairs us, I ask for friendship and ann accepts.
        MatchApiProvider.service.connect(UserInfo(DeviceInfo.getDeviceId(AppUser.app)!!, 1, 2080999, "en", me.gender, Gender.Anyone)).blockingAwait()
        ann.connect()
        assertTrue(TestServer.idleUntil { ChatRoomCache.getRoomByFriendId(annId) != null })
        // Both calls block until the server answers, so the friendship exists on the server before
        // the list is polled.
        ApiProvider.service.requestFriend(annId).blockingAwait()
        ann.api.acceptFriend(me.userId!!).blockingAwait()
        assertTrue(TestServer.idleUntil { AppUser.texts(list).contains("ann") })

        // A tap opens the friend's room.
        shadowOf(home).clearNextStartedActivities()
        AppUser.row(list, "ann").performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        // The room travels as the Parcelable extra "key_chat_room", and its friendId must be
        // ann's.
        assertEquals(annId, opened.getParcelableExtra<ChatRoom>("key_chat_room")!!.friendId)

        // Rename from the long-press sheet.
        AppUser.row(list, "ann").performLongClick()
        // The sheet's rename entry starts ModifyNameActivity; that intent is what rename() builds
        // the screen from.
        AppUser.clickInDialog(R.id.modify_name)
        rename(shadowOf(home).nextStartedActivity, "annie")
        // Both conditions are required, so the row was relabelled rather than a second row added
        // beside it.
        assertTrue(TestServer.idleUntil { AppUser.texts(list).contains("annie") && !AppUser.texts(list).contains("ann") })

        // Block: the server ends the friendship and the friend moves to the blocked list.
        AppUser.row(list, "annie").performLongClick()
        AppUser.clickInDialog(R.id.block)
        // The second dialog click confirms the block that the first click asked about.
        AppUser.clickInDialog()
        assertTrue(TestServer.idleUntil { !AppUser.texts(list).contains("annie") })
        // Checked on the server as well: no entry for ann may remain with added set.
        assertTrue(ApiProvider.service.getFriendList().blockingGet().none { it.friendUserId.toString() == annId && it.added })

        // A freshly built blocked-list screen shows "annie", so the rename was kept with the
        // blocked friend.
        val blocked = Robolectric.buildActivity(BlockFriendListActivity::class.java).setup().get()
        val blockedList = blocked.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("annie"), AppUser.texts(blockedList))
        AppUser.row(blockedList, "annie").findViewById<View>(R.id.unblock).performClick()
        // The footer becoming visible is the signal that the unblock finished; only then is the
        // repository checked.
        assertTrue(TestServer.idleUntil { blocked.findViewById<View>(R.id.footer).visibility == View.VISIBLE })
        assertTrue(FriendRepository.getBlockedFriends().none { it.id == annId })

        // Unblocked, ann's find-friend message reaches me again.
        ann.api.sendMessageByFindFriend(me.userId!!, "hello again").blockingAwait()
        // The message arriving as the room's lastMessage shows ann is no longer filtered out.
        assertTrue(TestServer.idleUntil { ChatRoomCache.getRoomByFriendId(annId)?.lastMessage == "hello again" })

        // A later sync with the server (it brings cleo) keeps ann out of both lists.
        val cleo = Peer("cleo")
        cleo.api.requestFriend(me.userId!!).blockingAwait()
        ApiProvider.service.acceptFriend(cleo.user.userId!!).blockingAwait()
        // A new home activity gives a fresh fragment that syncs again; waiting for cleo proves the
        // sync ran before ann's absence is checked.
        val againList = tab(AppUser.home()).view!!.findViewById<RecyclerView>(R.id.list)
        assertTrue(TestServer.idleUntil { AppUser.texts(againList).contains("cleo") })
        // startsWith("ann") covers both the old name and "annie".
        assertTrue(AppUser.texts(againList).none { it.startsWith("ann") })
        assertTrue(FriendRepository.getBlockedFriends().none { it.id == annId })
    }

    @Test
    fun syncAddsServerFriendsDropsStaleOnesAndDeletesAWithdrawnFriend() {
        val me = AppUser.signUp("kim")
        val bob = Peer("bob")
        val carl = Peer("carl")
        for (peer in listOf(bob, carl)) {
            peer.api.requestFriend(me.userId!!).blockingAwait()
            ApiProvider.service.acceptFriend(peer.user.userId!!).blockingAwait()
        }
        // carl signs out, so he becomes the withdrawn friend whose sheet is checked further down.
        carl.api.signOut(1, "bye").blockingGet()
        // This friend exists only in the local repository, never on the server's list, so the sync
        // must remove it.
        FriendRepository.addFriend(Friend("999999", null, "stale", true, 0))
        val home = AppUser.home()
        val list = tab(home).view!!.findViewById<RecyclerView>(R.id.list)
        // carl still appears although he signed out; waiting for both names shows the sync has
        // completed.
        assertTrue(TestServer.idleUntil { AppUser.texts(list).containsAll(listOf("bob", "carl")) })
        assertTrue(FriendRepository.getFriend("999999") == null)

        // A friend who gains a photo loses the placeholder's tint when the row is bound again.
        val image = { AppUser.row(list, "bob").findViewById<ImageView>(R.id.profile_image) }
        assertTrue(image().colorFilter != null)
        // The fetched Friend is changed in place and written back, and the update must make the
        // row bind again.
        FriendRepository.updateFriend(FriendRepository.getFriend(bob.user.userId)!!.also { it.profileUrl = "file:///bob.png" })
        assertTrue(TestServer.idleUntil { image().colorFilter == null })

        // Over the room limit a tap offers more rooms instead of opening one.
        AppPreferences.user = AppPreferences.user!!.also { it.chatListMaxCount = 0 }
        shadowOf(home).clearNextStartedActivities()
        AppUser.row(list, "bob").performClick()
        AppUser.clickInDialog()
        assertEquals(ItemActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // A withdrawn friend can only be deleted.
        AppUser.row(list, "carl").performLongClick()
        // For a withdrawn friend the sheet hides block and rename, which leaves delete as the only
        // action.
        assertEquals(View.GONE, AppUser.dialog().findViewById<View>(R.id.block).visibility)
        assertEquals(View.GONE, AppUser.dialog().findViewById<View>(R.id.modify_name).visibility)
        AppUser.clickInDialog(R.id.delete)
        AppUser.clickInDialog()
        assertTrue(TestServer.idleUntil { !AppUser.texts(list).contains("carl") })
        // Only the deleted row goes; bob is untouched.
        assertTrue(AppUser.texts(list).contains("bob"))

        // "Add" opens the search for new friends.
        tab(home).view!!.findViewById<View>(R.id.find_friend).performClick()
        assertEquals(FindNewFriendActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun myNicknameChangesThroughTheRenameScreen() {
        AppUser.signUp("kim")
        // Tapping the nickname row starts the rename screen for a result, which is read back as
        // started.intent.
        val info = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        info.findViewById<View>(R.id.nick_name_wrapper).performClick()
        val started = shadowOf(info).nextStartedActivityForResult
        // The padded input checks that the name is trimmed, both in AppPreferences and on the
        // server.
        val screen = rename(started.intent, "  kimberly ")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("kimberly", AppPreferences.user!!.nickName)
        assertEquals("kimberly", ApiProvider.service.getUser().blockingGet().nickName)
        // Delivering RESULT_OK back to MyInfoActivity is what makes it refresh the nickname label.
        shadowOf(info).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals("kimberly", info.findViewById<TextView>(R.id.nick_name).text.toString())

        // A blank name is refused; a room is renamed on the device.
        val room = ChatRoom("1234567", "token", "old room", 0).also { ChatRoomCache.insertRoom(it) }
        // createIntent(info, room) opens the screen in room mode, with the field prefilled from
        // the room's name.
        val roomScreen = Robolectric.buildActivity(ModifyNameActivity::class.java, ModifyNameActivity.createIntent(info, room)).setup().get()
        assertEquals("old room", roomScreen.findViewById<EditText>(R.id.edit_name).text.toString())
        // A name of spaces only trims to nothing and must be refused with a toast, leaving the
        // screen open.
        roomScreen.findViewById<EditText>(R.id.edit_name).setText("   ")
        roomScreen.findViewById<View>(R.id.confirm).performClick()
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == info.getString(R.string.enter_name) })
        assertTrue(!roomScreen.isFinishing)
        // Reusing the same intent builds a second screen for the same room, and this one accepts
        // the name.
        rename(roomScreen.intent, "new room")
        assertEquals("new room", ChatRoomCache.getRoomById(room.id)!!.name)
    }
}
