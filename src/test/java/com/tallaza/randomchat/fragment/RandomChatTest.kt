/*
 * Exercises the rooms tab's random-chat button from the first tap through the waiting screen to a
 * matched room, with Peer users joining the match queue on the test server. home() first resets
 * the state every test depends on: it empties the room cache, signs the device's user in with the
 * push token and takes it out of the match queue, and only then builds MainActivity. waitScreen()
 * catches the LoadingActivity that the button starts. waiting() reads the queue length straight
 * out of StubServer by reflection, so a test can wait until a join or a leave has reached the
 * server. The tests cover the code check, the partner language, leaving the queue or a room, and
 * the limits and point costs that gate matching.
 */
package com.tallaza.randomchat.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base.ResourceIds
import app.chat.roomcache.ChatRoomCache
import app.pref.AppPreferences
import app.util.DeviceInfo
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.MatchApiProvider
import com.common.randomchat.model.BotCheck
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Gender
import com.common.randomchat.model.GetUser
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import com.common.randomchat.model.Properties
import com.common.randomchat.model.UserInfo
import com.google.firebase.iid.FirebaseInstanceId
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.ChatActivity
import com.tallaza.randomchat.activity.ItemActivity
import com.tallaza.randomchat.activity.LoadingActivity
import com.tallaza.randomchat.activity.MainActivity
import com.tallaza.randomchat.activity.ModifyNameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testing.AppUser
import testing.Peer
import testing.TestServer

/**
 * Robolectric runs the activities on the JVM; every asynchronous result is waited for through
 * TestServer.idleUntil, and its boolean is asserted.
 */
@RunWith(RobolectricTestRunner::class)
class RandomChatTest {
    @Before
    fun server() {
        // Every test talks to the running server through ApiProvider, MatchApiProvider and Peer,
        // so it is started before each one.
        TestServer.start()
    }

    /**
     * The device's user (one per test class: the device id is kept process-wide) on the home screen,
     * with no rooms, not waiting for a match, and the push token MainActivity polls for.
     */
    private fun home(): MainActivity {
        // Every room is deleted, so counts such as "one room after a match" and the empty layout
        // start from zero.
        ChatRoomCache.getRoomListCopy().forEach { ChatRoomCache.deleteRoom(it) }
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        val deviceId = DeviceInfo.getDeviceId(RuntimeEnvironment.getApplication())!!
        AppPreferences.token = token
        // getUser is called with the same device id every time, so each test in the class
        // continues as the same user, and the answer is stored as the current user.
        AppPreferences.user = ApiProvider.service.getUser(GetUser(token, deviceId, "en", "MALE", "kim", 1)).blockingGet()
        // Leaving the queue first means waiting() starts at 0 even if an earlier test left this
        // user waiting.
        MatchApiProvider.service.leave(UserInfo(deviceId, 1, 2080999, "en", Gender.Anyone, Gender.Anyone)).blockingAwait()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * MainActivity shows ChatRoomFragment without any tab click; single() fails the test if it is
     * missing or duplicated.
     */
    private fun roomsTab(home: MainActivity) = home.supportFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().single()

    /** The waiting screen that the random button opens once the code check is passed or skipped. */
    private fun waitScreen(home: MainActivity): LoadingActivity {
        // nextStartedActivity removes the intent it returns, so the one found inside the poll is
        // kept in started rather than read a second time.
        var started: Intent? = null
        assertTrue(TestServer.idleUntil { started = shadowOf(home).nextStartedActivity; started != null })
        assertEquals(LoadingActivity::class.java.name, started!!.component!!.className)
        // The waiting screen is built from the very intent the button launched, extras included.
        return Robolectric.buildActivity(LoadingActivity::class.java, started).setup().get()
    }

    /** Users waiting in the server stand-in's match queue. */
    private fun waiting(): Int {
        // Reflection reads the private store field of TestServer.server and then the store's
        // private queue; the list's size is the number of users waiting.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(TestServer.server)
        return (store.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(store) as List<*>).size
    }

    /**
     * Returns the newest dialog only if it is showing and contains the view; otherwise null, so
     * polls can wait for the dialog to appear.
     */
    private fun dialogWith(id: Int) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    /** A view takes one tap per half second (app.ui.util.onClick), so a second tap waits that long. */
    private fun waitOutTapThrottle() = TestServer.idleUntil(1) { false }

    /**
     * The !! fails the test outright when no showing dialog has a message view.
     */
    private fun alertMessage() = dialogWith(ResourceIds.message)!!.findViewById<TextView>(ResourceIds.message).text.toString()

    @Test
    fun codeCheckGenderChoiceAndASecondUserOpenTheRoom() {
        val home = home()
        // Sending this bot-check record first is what makes the button show the code dialog here;
        // the other tests go straight to the waiting screen.
        ApiProvider.service.sendBotCheck(BotCheck("MALE", false)).blockingAwait()
        val tab = roomsTab(home)
        tab.binding!!.randomChatButton.performClick()
        assertTrue(TestServer.idleUntil { dialogWith(ResourceIds.random_code) != null })
        val dialog = dialogWith(ResourceIds.random_code)!!
        val code = dialog.findViewById<TextView>(ResourceIds.random_code).text.toString()
        // The wrong code is picked so it always differs from the shown one: a shown "1000" gets
        // "1001", and anything else gets "1000".
        dialog.findViewById<TextView>(ResourceIds.code_input).text = if (code == "1000") "1001" else "1000"
        dialog.findViewById<TextView>(ResourceIds.positive).performClick()
        // A wrong code only brings a toast; the dialog must stay open for the second try.
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.code_wrong) })
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(ResourceIds.code_input).text = code
        dialog.findViewById<TextView>(ResourceIds.positive).performClick()

        val loading = waitScreen(home)
        loading.findViewById<View>(ResourceIds.anyone).performClick()
        loading.findViewById<View>(ResourceIds.start_chat).performClick()
        // One waiting user means the start tap reached the server, and the screen meanwhile shows
        // LoadingFragment.
        assertTrue(TestServer.idleUntil { waiting() == 1 })
        assertTrue(loading.supportFragmentManager.findFragmentById(ResourceIds.container) is LoadingFragment)

        val ann = Peer("ann")
        ann.connect()
        var opened: Intent? = null
        // Pairing can take longer than the other waits, hence the larger limit of 20.
        assertTrue(TestServer.idleUntil(20) { opened = shadowOf(home).nextStartedActivity; opened != null })
        assertEquals(ChatActivity::class.java.name, opened!!.component!!.className)
        assertEquals(ann.user.userId, opened!!.getParcelableExtra<ChatRoom>("key_chat_room")!!.friendId)
        // A match finishes the waiting screen, caches exactly one room with ann and shows it in
        // the list.
        assertTrue(loading.isFinishing)
        assertEquals(listOf(ann.user.userId), ChatRoomCache.getRoomListCopy().map { it.friendId })
        assertEquals(1, tab.binding!!.chatRoomList.adapter!!.itemCount)
        // ann's device must have received a "connect" push that carries my userId.
        assertTrue(ann.pushes().any { it["pushType"] == "connect" && it["userId"] == AppPreferences.user!!.userId })

        // Matched again with a partner whose room is still chatting: no second room, back to the choice.
        waitOutTapThrottle()
        // The same button is tapped only after the throttle, otherwise the tap would be ignored.
        tab.binding!!.randomChatButton.performClick()
        val again = waitScreen(home)
        again.findViewById<View>(ResourceIds.start_chat).performClick()
        assertTrue(TestServer.idleUntil { waiting() == 1 })
        ann.connect()
        // Meeting ann again while her room is still open sends the screen back to
        // SelectPartnerFragment with a toast, and the room count stays at 1.
        assertTrue(TestServer.idleUntil { again.supportFragmentManager.findFragmentById(ResourceIds.container) is SelectPartnerFragment })
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.wanna_find_new_partner) })
        assertEquals(1, ChatRoomCache.getRoomListCopy().size)
    }

    @Test
    fun leavingTheWaitScreenAndARoom() {
        val home = home()
        val tab = roomsTab(home)
        tab.binding!!.randomChatButton.performClick()
        val loading = waitScreen(home)
        loading.findViewById<View>(ResourceIds.start_chat).performClick()
        assertTrue(TestServer.idleUntil { waiting() == 1 })
        // The count is read after the start tap, so the expected value after leaving is exactly
        // one less.
        val connects = AppPreferences.connectCount
        // Tapping the text view on the waiting screen leaves: the screen finishes, the queue
        // drains to 0 and connectCount goes back down by one.
        loading.findViewById<View>(ResourceIds.text).performClick()
        assertTrue(loading.isFinishing)
        assertTrue(TestServer.idleUntil { waiting() == 0 })
        assertEquals(connects - 1, AppPreferences.connectCount)

        val ann = Peer("ann")
        ann.connect()
        waitOutTapThrottle()
        tab.binding!!.randomChatButton.performClick()
        waitScreen(home).findViewById<View>(ResourceIds.start_chat).performClick()
        val list = tab.binding!!.chatRoomList
        // The wait holds until the first row has a view holder, since the long presses below act
        // on it.
        assertTrue(TestServer.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        // The cached room is read so its friendId can be compared with the one the rename screen
        // receives.
        val room = ChatRoomCache.getRoomByFriendId(ann.user.userId)!!

        // A long press offers rename and leave.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // Choosing rename starts ModifyNameActivity carrying this room as the "key_chat_room"
        // extra.
        dialogWith(ResourceIds.modify_name)!!.findViewById<View>(ResourceIds.modify_name).performClick()
        var started: Intent? = null
        assertTrue(TestServer.idleUntil { started = shadowOf(home).nextStartedActivity; started != null })
        assertEquals(ModifyNameActivity::class.java.name, started!!.component!!.className)
        assertEquals(room.friendId, started!!.getParcelableExtra<ChatRoom>("key_chat_room")!!.friendId)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        dialogWith(ResourceIds.leave)!!.findViewById<View>(ResourceIds.leave).performClick()
        // Leaving asks for confirmation; after the positive button, ann's device gets a
        // "disconnect" push with my userId.
        dialogWith(ResourceIds.positive)!!.findViewById<View>(ResourceIds.positive).performClick()
        assertTrue(TestServer.idleUntil { ann.pushes().any { it["pushType"] == "disconnect" && it["userId"] == AppPreferences.user!!.userId } })
        // Afterwards no room is left in the cache and the tab shows its empty layout.
        assertTrue(ChatRoomCache.getRoomListCopy().isEmpty())
        assertEquals(View.VISIBLE, tab.binding!!.emptyLayout.visibility)
    }

    @Test
    fun thePartnerLanguageChosenOnTheWaitScreenDecidesWhoIsPaired() {
        val home = home()
        val tab = roomsTab(home)
        val mina = Peer("mina", locale = "ko")
        // mina waits with the language GLOBAL while her locale is "ko".
        mina.connect(language = "GLOBAL")
        // Waiting in the user's own English, a Korean speaker is no partner.
        tab.binding!!.randomChatButton.performClick()
        val english = waitScreen(home)
        english.findViewById<View>(ResourceIds.start_chat).performClick()
        // Two waiting users means both sit in the queue unpaired, because my English wait does not
        // match her.
        assertTrue(TestServer.idleUntil { waiting() == 2 })
        // Leaving takes only me out, leaving mina alone in the queue.
        english.findViewById<View>(ResourceIds.text).performClick()
        assertTrue(TestServer.idleUntil { waiting() == 1 })

        // Global takes anyone.
        waitOutTapThrottle()
        tab.binding!!.randomChatButton.performClick()
        val global = waitScreen(home)
        // The language button opens a dialog list, and the row whose text view reads the global
        // label is picked.
        global.findViewById<View>(ResourceIds.language).performClick()
        assertTrue(TestServer.idleUntil { dialogWith(ResourceIds.list) != null })
        AppUser.row(dialogWith(ResourceIds.list)!!.findViewById(ResourceIds.list), home.getString(R.string.global), ResourceIds.text).performClick()
        global.findViewById<View>(ResourceIds.start_chat).performClick()
        // Once the room with mina exists the queue is empty: she was paired rather than left
        // waiting.
        assertTrue(TestServer.idleUntil { ChatRoomCache.getRoomByFriendId(mina.user.userId) != null })
        assertEquals(0, waiting())
    }

    @Test
    fun randomButtonLimitsAndGenderChoiceCosts() {
        val home = home()
        val button = roomsTab(home).binding!!.randomChatButton
        // A full room list offers more rooms instead of a chat.
        AppPreferences.user = AppPreferences.user!!.apply { chatListMaxCount = 0 }
        button.performClick()
        // The dialog carries the over-limit message, and its positive button opens ItemActivity.
        assertEquals(home.getString(R.string.exceed_max_chat_room_count_msg), alertMessage())
        dialogWith(ResourceIds.positive)!!.findViewById<View>(ResourceIds.positive).performClick()
        assertEquals(ItemActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Many blocks by partners bar random chat; fewer show a caution, then let the user go on.
        waitOutTapThrottle()
        // chatListMaxCount is raised to 15 so that the room limit no longer triggers first, and
        // blockCount equal to reportInterceptCount bars the chat.
        AppPreferences.user = AppPreferences.user!!.apply { chatListMaxCount = 15; blockCount = Properties.instance.reportInterceptCount }
        button.performClick()
        assertEquals(home.getString(R.string.chat_block_msg), alertMessage())
        waitOutTapThrottle()
        // At blockCount equal to reportAlertCount, with isShowReportAlert reset to false, the
        // caution appears, and confirming it goes on to the waiting screen.
        AppPreferences.user = AppPreferences.user!!.apply { blockCount = Properties.instance.reportAlertCount }
        AppPreferences.isShowReportAlert = false
        button.performClick()
        assertEquals(home.getString(R.string.report_alert_msg), alertMessage())
        dialogWith(ResourceIds.positive)!!.findViewById<View>(ResourceIds.positive).performClick()
        val loading = waitScreen(home)

        // A chosen gender costs points: with too few the shop is offered and no match starts.
        assertTrue(TestServer.idleUntil { PointProperties.instance.getPoint(PointProperty.Status.GenderSelect) > 0 })
        AppPreferences.user = AppPreferences.user!!.apply { point = PointProperties.instance.getPoint(PointProperty.Status.GenderSelect) - 1 }
        loading.findViewById<View>(ResourceIds.female).performClick()
        loading.findViewById<View>(ResourceIds.start_chat).performClick()
        // With too few points the start tap shows the shop prompt and stays on
        // SelectPartnerFragment without joining the queue.
        assertEquals(home.getString(R.string.select_gender_need_more_points_msg), alertMessage())
        assertTrue(loading.supportFragmentManager.findFragmentById(ResourceIds.container) is SelectPartnerFragment)

        // Anyone is free; every tenth connect warns about points.
        AppPreferences.connectCount = 10
        loading.findViewById<View>(ResourceIds.anyone).performClick()
        waitOutTapThrottle()
        loading.findViewById<View>(ResourceIds.start_chat).performClick()
        assertEquals(home.getString(R.string.warn_chat), alertMessage())
        assertEquals(11, AppPreferences.connectCount)
        assertTrue(TestServer.idleUntil { waiting() == 1 })
    }
}
