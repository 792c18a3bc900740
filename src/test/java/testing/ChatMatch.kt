/*
 * Sets up a matched chat room and reads what only the StubServer can see. room signs the app's
 * user up, connects it and a Peer for matching, and runs the looper until the app's room cache
 * holds a room with that peer; await then collects the peer's pushes. The server helpers reach the
 * server's private store, and the fields and method inside it, by reflection, so they depend on
 * those private names.
 */
package testing

import app.chat.roomcache.ChatRoomCache
import app.pref.AppPreferences
import app.util.DeviceInfo
import com.common.randomchat.api.MatchApiProvider
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Gender
import com.common.randomchat.model.UserInfo
import com.tallaza.randomchat.activity.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** A chat room between the app's user ("kim") and a [Peer], made the way the match server makes it. */
object ChatMatch {
    /**
     * Pushes already fetched for a peer but not yet taken by await, keyed by Peer instance; they
     * are kept because each fetch returns only what arrived since the previous one.
     */
    private val inboxes = HashMap<Peer, MutableList<Map<String, String>>>()

    val appUserId: String get() = AppPreferences.user!!.userId!!

    /** Signs the app's user up; it and [peer] connect, and the connect push makes the room. */
    fun room(peer: Peer): ChatRoom {
        AppUser.signUp("kim")
        MatchApiProvider.service.connect(UserInfo(DeviceInfo.getDeviceId(AppUser.app)!!, 1, 2080999, "en", Gender.Male, Gender.Anyone)).blockingAwait()
        peer.connect()
        var room: ChatRoom? = null
        // Waits up to the default 30 seconds; the assertion fails if no room with the peer appears
        // by then.
        assertTrue(TestServer.idleUntil { room = ChatRoomCache.getRoomByFriendId(peer.user.userId); room != null })
        // The peer's connect push must carry the app's token as meToken, which confirms it was
        // paired with this device.
        assertEquals(AppPreferences.token, await(peer, "connect")["meToken"])
        return room!!
    }

    fun open(room: ChatRoom): ChatActivity = screen(room).get()

    /** The chat screen of [room], started and resumed. */
    fun screen(room: ChatRoom) = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(AppUser.app, room)).setup()

    /** The first push of [type] the peer got; the others are kept for later calls. */
    fun await(peer: Peer, type: String, seconds: Long = 10): Map<String, String> {
        val inbox = inboxes.getOrPut(peer) { ArrayList() }
        var found: Map<String, String>? = null
        // Each pass adds the newly fetched pushes and takes the earliest one of the wanted type.
        // For example, with [message, connect] held, await(peer, "connect") returns connect and
        // leaves message for a later call.
        TestServer.idleUntil(seconds) {
            inbox += peer.pushes()
            found = inbox.firstOrNull { it["pushType"] == type }
            found != null
        }
        return found?.also { inbox.remove(it) } ?: throw AssertionError("no $type push for ${peer.user.nickName}; got $inbox")
    }

    private val store: Any
        get() = TestServer.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(TestServer.server)

    /** What the server stand-in logged (reports and the like). */
    @Suppress("UNCHECKED_CAST")
    fun serverLog(): List<Map<String, Any?>> = synchronized(store) {
        (store.javaClass.getDeclaredField("reports").apply { isAccessible = true }.get(store) as List<Map<String, Any?>>).toList()
    }

    /** What the server stand-in answers for the app's properties; tests may add to it. */
    @Suppress("UNCHECKED_CAST")
    fun properties(): MutableMap<String, Any?> =
        store.javaClass.getDeclaredField("properties").apply { isAccessible = true }.get(store) as MutableMap<String, Any?>

    /** Queues a push from the operator (a notice) for [token]. */
    fun operatorPush(token: String, data: Map<String, String>) = synchronized(store) {
        store.javaClass.getDeclaredMethod("push", String::class.java, Map::class.java).apply { isAccessible = true }.invoke(store, token, data)
    }

    /** Pushes the server still holds for [token], not yet fetched by the app. */
    @Suppress("UNCHECKED_CAST")
    fun pending(token: String): Int = synchronized(store) {
        ((store.javaClass.getDeclaredField("pushes").apply { isAccessible = true }.get(store) as Map<String, List<*>>)[token])?.size ?: 0
    }
}
