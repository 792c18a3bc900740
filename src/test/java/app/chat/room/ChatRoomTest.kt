/*
 * Robolectric tests of the one-to-one chat screen against the TestServer, with Peer objects acting
 * as matched partners. They cover text and typing in both directions, paged history loaded from
 * the local message store, friend requests from either side, and reporting and blocking from the
 * side drawer. They also cover leaving, a disconnect by the partner and a reconnect that costs
 * points. Assertions read the adapter's messages, the room and friend caches, the server log and
 * the pushes a peer receives, and they wait with idleUntil wherever the screen updates later.
 */
package app.chat.room

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.base.ResourceIds
import app.base.StringIds
import app.chat.database.ChatMessageDao
import app.chat.database.FriendDao
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import com.common.randomchat.model.Chat
import com.common.randomchat.model.ChatMessage
import com.common.randomchat.model.ChatMessage.MessageType
import com.common.randomchat.model.Disconnect
import com.common.randomchat.model.Typing
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.ChatActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.ChatMatch
import testing.ChatMatch.appUserId
import testing.ChatMatch.await
import testing.AppUser
import testing.AppUser.clickInDialog
import testing.Peer
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Pairs of message type and text in adapter order, the form every test here compares against.
     */
    private fun shown(chat: ChatActivity) = chat.messageAdapter!!.messages.map { it.messageType to it.content }

    /**
     * Makes the peer send text to the app user through the chat API, blocking until the call
     * completes.
     */
    private fun say(peer: Peer, text: String) = peer.api.sendChat(Chat(null, appUserId, text)).blockingAwait()

    @Test
    fun textGoesBothWaysAndTypingShows() {
        val peer = Peer("ann")
        val chat = ChatMatch.open(ChatMatch.room(peer))
        assertEquals("ann", chat.binding!!.title.text.toString())

        chat.binding!!.chat.setText("hello ann")
        // Setting the text alone, before send is tapped, must deliver a typing push that carries
        // the app user's id.
        assertEquals(appUserId, await(peer, "typing")["userId"])
        chat.binding!!.send.performClick()
        assertEquals("hello ann", await(peer, "chat")["message"])
        // A successful send also clears the input box.
        assertEquals("", chat.binding!!.chat.text.toString())

        // Two typing pushes before a layout pass still show one Typing row.
        repeat(2) { peer.api.typing(Typing(null, appUserId.toLong(), 0, 1)).blockingAwait() }
        assertTrue(TestServer.idleUntil { shown(chat).any { it.first == MessageType.Typing } })
        // After both pushes, the list holds exactly one Typing row.
        assertEquals(1, shown(chat).count { it.first == MessageType.Typing })
        say(peer, "hi kim")
        assertTrue(TestServer.idleUntil { shown(chat).contains(MessageType.YouText to "hi kim") })
        // Once the partner's text arrives the Typing row is gone, and only the two text rows
        // remain, with the app user's row first.
        assertEquals(listOf(MessageType.MeText to "hello ann", MessageType.YouText to "hi kim"), shown(chat))
    }

    @Test
    fun historyIsKeptAndOlderPagesLoadOnScrollUp() {
        val peer = Peer("bo")
        val room = ChatMatch.room(peer)
        // Stored as the push intake stores them, a millisecond apart (the history sorts by time alone).
        for (i in 1..25) ChatMessageDao.instance.insertMessage(room.id, room.friendId,
                ChatMessage(MessageType.YouText, "m$i", null, null, Date(i.toLong()), false), false)
        // The test waits until a query with no upper time bound (Long.MAX_VALUE) and a limit of
        // 100 sees all 25 stored messages.
        assertTrue(TestServer.idleUntil { ChatMessageDao.instance.getMessages(room.id, Long.MAX_VALUE, 100).blockingFirst().size == 25 })

        val chat = ChatMatch.open(room)
        // The first page holds 20 messages, the newest ones: m6 to m25, with the oldest at the
        // top.
        assertTrue(TestServer.idleUntil { shown(chat).size == 20 })
        assertEquals((6..25).map { MessageType.YouText to "m$it" }, shown(chat))
        // Scrolling far upward on each poll loads the older page, after which m1 to m5 sit in
        // front of the rest.
        assertTrue(TestServer.idleUntil { chat.binding!!.list.scrollBy(0, -100000); shown(chat).size == 25 })
        assertEquals((1..25).map { MessageType.YouText to "m$it" }, shown(chat))
    }

    @Test
    fun friendRequestsAreAcceptedBothWays() {
        val ann = Peer("ann")
        val chat = ChatMatch.open(ChatMatch.room(ann))
        // The header's add button, once confirmed, sends a friend push carrying the app user's id
        // to the partner.
        chat.headerBinding!!.addButton.performClick()
        clickInDialog()
        assertEquals(appUserId, await(ann, "friend")["userId"])
        // When the partner accepts, the app shows the success toast, marks the friend as added in
        // FriendRepository and relabels the header as friend.
        ann.api.acceptFriend(appUserId).blockingAwait()
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == chat.getString(StringIds.add_friend_success) })
        assertTrue(FriendRepository.getFriend(ann.user.userId)!!.added)
        assertEquals(chat.getString(StringIds.friend), chat.headerBinding!!.typeLabel.text.toString())

        val bo = Peer("bo")
        val second = ChatMatch.open(ChatMatch.room(bo))
        bo.api.requestFriend(appUserId).blockingAwait()
        // A request from the partner shows the in-chat accept bar. Answering yes sends
        // friendAccept, hides the bar at once and clears the room's gotFriendRequest flag.
        assertTrue(TestServer.idleUntil { second.binding!!.addFriendWrapper.visibility == View.VISIBLE })
        second.binding!!.addFriendYes.performClick()
        assertEquals(appUserId, await(bo, "friendAccept")["userId"])
        assertEquals(View.GONE, second.binding!!.addFriendWrapper.visibility)
        assertFalse(ChatRoomCache.getRoomByFriendId(bo.user.userId)!!.gotFriendRequest)
        // The repository's added flag is waited for, while the bar and the room flag above are
        // checked immediately.
        assertTrue(TestServer.idleUntil { FriendRepository.getFriend(bo.user.userId)?.added == true })
        assertEquals(second.getString(StringIds.friend), second.headerBinding!!.typeLabel.text.toString())
    }

    @Test
    fun reportIsFiledAndABlockedPartnerIsNoLongerHeard() {
        val peer = Peer("cy")
        val chat = ChatMatch.open(ChatMatch.room(peer))
        say(peer, "buy coins")
        assertTrue(TestServer.idleUntil { shown(chat).isNotEmpty() })

        // The menu opens the drawer at the END edge. Each poll calls computeScroll to step the
        // slide forward.
        chat.binding!!.menu.performClick()
        val drawer = chat.binding!!.drawerLayout
        assertTrue(TestServer.idleUntil(5) { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }) // a draw would step the slide
        chat.headerBinding!!.reportButton.performClick()
        // The bot reason is chosen before confirming; the logged body must then carry reportType
        // 3, the partner's id and the chat text in brackets.
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.reason_bot).isChecked = true
        clickInDialog()
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == chat.getString(StringIds.report_respond) })
        // Server log entries are maps, and the last report entry holds the sender and the raw
        // request body.
        val report = ChatMatch.serverLog().last { it["kind"] == "report" }
        assertEquals(appUserId, report["from"])
        val body = report["body"].toString()
        assertTrue(body, body.contains("\"opponentUserId\":${peer.user.userId}") && body.contains("\"reportType\":3")
                && body.contains("[buy coins]"))

        // Blocking flags the friend in memory at once and in the database after a wait, and the
        // header then shows the unblock button.
        chat.headerBinding!!.blockButton.performClick()
        clickInDialog()
        assertTrue(FriendRepository.getFriend(peer.user.userId)!!.isBlocked)
        assertTrue(TestServer.idleUntil { FriendDao.instance.getFriendById(peer.user.userId!!)?.isBlocked == true })
        assertEquals(View.VISIBLE, chat.headerBinding!!.unblockButton.visibility)
        say(peer, "still there?")
        // Waits until the server has no pending pushes for the app's token, and then idles without
        // any condition. This gives the message sent after the block time to arrive if it were
        // going to.
        assertTrue(TestServer.idleUntil { ChatMatch.pending(AppPreferences.token!!) == 0 })
        TestServer.idleUntil(2) { false }
        // Only the message from before the block is shown, and the room's last message has not
        // changed.
        assertEquals(listOf(MessageType.YouText to "buy coins"), shown(chat))
        assertEquals("buy coins", ChatRoomCache.getRoomByFriendId(peer.user.userId)!!.lastMessage)
    }

    @Test
    fun aReportSentAtOnceGoesOutWithTheFirstReason() {
        val peer = Peer("dee")
        val chat = ChatMatch.open(ChatMatch.room(peer))
        // Confirming without choosing any reason must send reportType 0.
        chat.headerBinding!!.reportButton.performClick()
        clickInDialog()
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() == chat.getString(StringIds.report_respond) })
        assertTrue(ChatMatch.serverLog().last { it["kind"] == "report" }["body"].toString().contains("\"reportType\":0"))
    }

    @Test
    fun leavingEndsTheRoomForBothAndReconnectCostsPoints() {
        val ann = Peer("ann")
        val room = ChatMatch.room(ann)
        val chat = ChatMatch.open(room)
        // Leaving sends a disconnect push carrying the app's token, finishes the screen and
        // removes the room from the cache.
        chat.headerBinding!!.leaveButton.performClick()
        clickInDialog()
        assertEquals(AppPreferences.token, await(ann, "disconnect")["meToken"])
        assertTrue(chat.isFinishing)
        assertNull(ChatRoomCache.getRoomByFriendId(ann.user.userId))

        val bo = Peer("bo")
        val second = ChatMatch.open(ChatMatch.room(bo))
        // A disconnect from the partner adds an End row, disables input and marks the room not
        // chatting, but the room stays in the cache.
        bo.match.disconnect(Disconnect(null, appUserId, bo.uuid, 1)).blockingAwait()
        assertTrue(TestServer.idleUntil { shown(second).lastOrNull()?.first == MessageType.End })
        assertFalse(second.isChatting || second.binding!!.chat.isEnabled)
        assertFalse(ChatRoomCache.getRoomByFriendId(bo.user.userId)!!.isChatting)

        // The end row offers a reconnect: refused below the price, sent and charged above it.
        var reconnect: TextView? = null
        // Waits until the End row's reconnect view is bound in the list.
        assertTrue(TestServer.idleUntil { reconnect = second.binding!!.list.findViewById(ResourceIds.reconnect); reconnect != null })
        reconnect!!.performClick()
        // Without enough points, the tap opens a dialog titled need_more_points instead of a
        // message input.
        assertEquals(second.getString(StringIds.need_more_points),
                ShadowDialog.getLatestDialog().findViewById<TextView>(ResourceIds.title).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // After signing up with 100 points, a successful reconnect leaves 65, so it is charged 35
        // points.
        AppUser.signUp("kim", points = 100)
        var input: EditText? = null
        assertTrue(TestServer.idleUntil { // a second tap within 500 ms is not taken
            input = ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.custom)?.findViewById(ResourceIds.message)
            if (input == null) reconnect!!.performClick()
            input != null
        })
        // The text typed in the reconnect dialog reaches the partner as chatReconnect, is shown as
        // the app user's own text row, and marks the room as chatting again.
        input!!.setText("come back")
        clickInDialog()
        assertEquals("come back", await(bo, "chatReconnect")["message"])
        assertTrue(TestServer.idleUntil { AppPreferences.user!!.point == 65 })
        assertEquals(MessageType.MeText to "come back", shown(second).last())
        assertTrue(ChatRoomCache.getRoomByFriendId(bo.user.userId)!!.isChatting)
    }

    @Test
    fun aRoomLeftAfterThePartnerWroteStaysGone() {
        val ann = Peer("ann")
        // screen() returns the activity controller, so the lifecycle can be driven all the way to
        // destroy after leaving.
        val screen = ChatMatch.screen(ChatMatch.room(ann))
        say(ann, "hi kim")
        assertTrue(TestServer.idleUntil { shown(screen.get()).isNotEmpty() })
        screen.get().headerBinding!!.leaveButton.performClick()
        clickInDialog()
        screen.pause().stop().destroy()
        // Even after a partner message and a full destroy, the room that was left is not put back
        // in the cache.
        assertNull(ChatRoomCache.getRoomByFriendId(ann.user.userId))
    }
}
