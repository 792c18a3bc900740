/*
 * Drives the app's push handling end to end against TestServer. Peers send chats, disconnects and
 * reconnects, and an operator sends a push; the tests then check what lands in ChatRoomCache, the
 * SQLite DAO, the open chat screen and the posted notification. Every check is a condition polled
 * through TestServer.idleUntil, because delivery happens after the peer's blocking call returns.
 * notified reads only the notification with id 0, so each step compares against the latest text
 * posted there, and an unchanged text means nothing new was posted.
 */
package app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.base.StringIds
import android.view.View
import android.widget.TextView
import app.base.ResourceIds
import app.chat.database.ChatRoomDao
import app.chat.roomcache.ChatRoomCache
import app.pref.AppPreferences
import com.common.randomchat.model.Chat
import com.common.randomchat.model.ChatMessage.MessageType
import com.common.randomchat.model.ChatRoom.ChatRoomState
import com.common.randomchat.model.ChatRoom.ChatRoomType
import com.common.randomchat.model.Disconnect
import com.tallaza.randomchat.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppUser
import testing.ChatMatch
import testing.ChatMatch.appUserId
import testing.Peer
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class PushHandlerTest {
    /**
     * Read through a getter on each access, so it returns the application Robolectric has set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Returns the text of the notification with id 0, or null when none is posted. The tests
     * expect every push to reuse id 0, so this is always the most recent post.
     */
    private fun notified(): String? = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(0)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * blockingAwait only waits for the peer's API call to complete, so the app-side effects are
     * still polled for afterwards.
     */
    private fun say(peer: Peer, text: String) = peer.api.sendChat(Chat(null, appUserId, text)).blockingAwait()

    @Test
    fun pushesForARoomThatIsNotOpenAreStoredAndNotified() {
        val peer = Peer("ann")
        val room = ChatMatch.room(peer)
        // The first notification comes from the match itself and announces the new partner, before
        // any message is sent.
        assertTrue(TestServer.idleUntil { notified() == app.getString(StringIds.chat_with_new_partner) })
        assertTrue(room.isChatting)

        say(peer, "hi kim")
        assertTrue(TestServer.idleUntil { notified() == "hi kim" })
        // The cache entry keeps the last message and an unread mark, which opening the screen
        // clears later.
        val stored = ChatRoomCache.getRoomById(room.id)!!
        assertEquals("hi kim", stored.lastMessage)
        assertTrue(stored.hasLastMessage)

        // Switched off: stored, not notified.
        AppPreferences.isNotiEnable = false
        // With notifications off, the cache is the only thing to wait on. Afterwards id 0 still
        // reads the first message, which shows no new post was made.
        say(peer, "are you there?")
        assertTrue(TestServer.idleUntil { ChatRoomCache.getRoomById(room.id)!!.lastMessage == "are you there?" })
        assertEquals("hi kim", notified())
        // Switched back on so that the open-room step below shows that the open room, not the
        // switch, suppresses the notification.
        AppPreferences.isNotiEnable = true

        // The open room shows the message and no notification; opening it clears the unread mark.
        val screen = ChatMatch.screen(room)
        val chat = screen.get()
        // Opening the screen is enough to clear hasLastMessage, before any new message arrives.
        assertFalse(ChatRoomCache.getRoomById(room.id)!!.hasLastMessage)
        say(peer, "there you are")
        assertTrue(TestServer.idleUntil { chat.messageAdapter!!.messages.lastOrNull()?.content == "there you are" })
        // The adapter holds the two messages stored while the room was closed plus the live one,
        // in arrival order.
        assertEquals(listOf("hi kim", "are you there?", "there you are"), chat.messageAdapter!!.messages.map { it.content })
        assertEquals("hi kim", notified())
        // The screen is torn down so that the disconnect below arrives with no room open and gets
        // notified.
        screen.pause().stop().destroy()

        peer.match.disconnect(Disconnect(null, appUserId, peer.uuid, 1)).blockingAwait()
        assertTrue(TestServer.idleUntil { notified() == app.getString(StringIds.chat_end) })
        assertFalse(ChatRoomCache.getRoomById(room.id)!!.isChatting)
        // What a restart reads back from SQLite.
        assertTrue(TestServer.idleUntil {
            // The DAO row is polled as well, since its write may land after the cache update. It
            // must show the ended state, the chat_end text as last message, and the partner's
            // name.
            ChatRoomDao.instance.getChatRoomById(room.id)?.let { !it.isChatting && it.lastMessage == app.getString(StringIds.chat_end) && it.name == "ann" } == true
        })
    }

    @Test
    fun messagesFromOutsideAMatchReviveOrOpenRoomsOrAreReported() {
        val ann = Peer("ann")
        val room = ChatMatch.room(ann)
        ann.match.disconnect(Disconnect(null, appUserId, ann.uuid, 1)).blockingAwait()
        // After the disconnect the room stays in the cache, marked not chatting, and a reconnect
        // can revive it.
        assertTrue(TestServer.idleUntil { !ChatRoomCache.getRoomById(room.id)!!.isChatting })
        ann.api.reconnectPartner(appUserId, "sorry, again?").blockingAwait()
        assertTrue(TestServer.idleUntil { ChatRoomCache.getRoomById(room.id)!!.isChatting })
        // The reconnect revives the same room id instead of adding a room. It sets the state to
        // youReconnect and uses the peer's text as last message.
        assertEquals(ChatRoomState.youReconnect to "sorry, again?", ChatRoomCache.getRoomById(room.id)!!.let { it.chatRoomState to it.lastMessage })
        val chat = ChatMatch.open(room)
        // The opened room lists the end marker followed by the peer's text, shows the reconnect
        // notice and leaves the input enabled.
        assertTrue(TestServer.idleUntil { chat.messageAdapter!!.messages.map { it.messageType } == listOf(MessageType.End, MessageType.YouText) })
        assertEquals(View.VISIBLE, chat.binding!!.reconnectNoti.visibility)
        assertTrue(chat.binding!!.chat.isEnabled)

        val bo = Peer("bo")
        bo.api.sendMessageByFindFriend(appUserId, "found you").blockingAwait()
        val cy = Peer("cy")
        cy.api.sendMessageByOpenChat(appUserId, "about your post").blockingAwait()
        // Messages through the friend search and the open chat each create a room keyed by the
        // sender's user id. Both are polled together because either may arrive first.
        assertTrue(TestServer.idleUntil { ChatRoomCache.getRoomByFriendId(bo.user.userId) != null && ChatRoomCache.getRoomByFriendId(cy.user.userId) != null })
        val search = ChatRoomCache.getRoomByFriendId(bo.user.userId)!!
        val open = ChatRoomCache.getRoomByFriendId(cy.user.userId)!!
        assertEquals(listOf("bo", "found you", ChatRoomState.youFindFriend, ChatRoomType.findFriend, true),
                listOf(search.name, search.lastMessage, search.chatRoomState, search.chatRoomType, search.isChatting))
        assertEquals(listOf("cy", "about your post", ChatRoomState.youOpenChat, ChatRoomType.openChat, true),
                listOf(open.name, open.lastMessage, open.chatRoomState, open.chatRoomType, open.isChatting))

        // A chat message from someone with no room is not kept; the sender is reported.
        val zed = Peer("zed")
        zed.api.sendChat(Chat(null, appUserId, "click my link")).blockingAwait()
        // The report appears in the server log as a "macro" entry from the app user, carrying the
        // text and the sender's id.
        assertTrue(TestServer.idleUntil { ChatMatch.serverLog().any { it["kind"] == "macro" && it["from"] == appUserId } })
        val report = ChatMatch.serverLog().last { it["kind"] == "macro" }.toString()
        assertTrue(report, report.contains("click my link") && report.contains(zed.user.userId!!))
        assertNull(ChatRoomCache.getRoomByFriendId(zed.user.userId))
        assertFalse(notified() == "click my link")
    }

    @Test
    fun aNoticeNotificationOpensHomeOnTheNotice() {
        AppUser.signUp("kim")
        // An operator push of type notice, addressed with the token stored at sign-up.
        ChatMatch.operatorPush(AppPreferences.token!!, mapOf("pushType" to "notice", "userId" to "0", "message" to "back at nine"))
        assertTrue(TestServer.idleUntil { notified() == "back at nine" })
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0)
        // The notification's content intent is replayed into MainActivity, which must show the
        // notice text in a dialog.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(ResourceIds.message)?.text?.toString() == "back at nine" })
    }
}
