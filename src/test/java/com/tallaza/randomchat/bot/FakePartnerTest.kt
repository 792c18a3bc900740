/*
 * Follows a user the server has blocked through random matching, where no server match comes and a
 * made-up partner takes its place. Alarms drive the partner's steps: each fired alarm puts the
 * next step into the room and the notification, and another alarm is scheduled until the room ends
 * and none remain. fireNext checks each alarm's delay window before firing it, so the timing of
 * the steps is part of what is tested.
 */
package com.tallaza.randomchat.bot

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import app.base.ResourceIds
import app.chat.roomcache.ChatRoomCache
import app.event.TypingSignal
import app.chat.model.EventBus
import app.pref.AppPreferences
import app.util.DeviceInfo
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.model.GetUser
import com.common.randomchat.model.Report
import com.google.firebase.iid.FirebaseInstanceId
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.ChatActivity
import com.tallaza.randomchat.activity.LoadingActivity
import com.tallaza.randomchat.activity.MainActivity
import com.tallaza.randomchat.fragment.ChatRoomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Peer
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class FakePartnerTest {
    @Before
    fun server() {
        TestServer.start()
    }

    @Test
    fun blockedUserGetsAPartnerWhoGreetsTypesWritesAndLeaves() {
        val app = RuntimeEnvironment.getApplication()
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        AppPreferences.token = token
        // Registers directly through the API with this device's token and id. The token is saved
        // first so that later calls are made as this user.
        val me = ApiProvider.service.getUser(GetUser(token, DeviceInfo.getDeviceId(app), "en", "MALE", "kim", 1)).blockingGet()
        // Enough reports make the server block the user.
        repeat(10) { Peer("p$it").api.reportPartner(Report(null, me.userId!!.toLong(), "US", 1, "spam")).blockingAwait() }
        // Fetched again so that the stored user carries the blocked flag set after the reports.
        AppPreferences.user = ApiProvider.service.getUser().blockingGet()
        assertTrue(AppPreferences.user!!.blocked)

        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The random chat button lives on the single ChatRoomFragment of the home screen.
        home.get().supportFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().single()
                .binding!!.randomChatButton.performClick()
        var started: Intent? = null
        // The home screen starts LoadingActivity, which is built from that intent.
        assertTrue(TestServer.idleUntil { started = shadowOf(home.get()).nextStartedActivity; started != null })
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, started).setup()
        loading.get().findViewById<View>(ResourceIds.start_chat).performClick()

        // No server match: a made-up partner connects a few seconds later and the room opens.
        var opened: Intent? = null
        // The chat screen is launched through home's context, loading finishes, and the new room
        // is the only one in the cache.
        assertTrue(TestServer.idleUntil(20) { opened = shadowOf(home.get()).nextStartedActivity; opened != null })
        assertEquals(ChatActivity::class.java.name, opened!!.component!!.className)
        assertTrue(loading.get().isFinishing)
        val friendId = ChatRoomCache.getRoomListCopy().single().friendId
        // Looked up again on each call because every step changes the cached room.
        fun room() = ChatRoomCache.getRoomByFriendId(friendId)!!

        // In the background, each alarm plays the partner's next step into the room and the
        // notification.
        loading.pause().stop()
        // Both screens are stopped so that each step arrives as a background notification.
        home.pause().stop()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun notified() = notifications.getNotification(0)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        fun fireNext(fromSeconds: Int, toSeconds: Int) {
            val alarm = alarms.nextScheduledAlarm!!
            val delay = alarm.triggerAtTime - System.currentTimeMillis()
            // The lower bound allows 2000 ms for time spent since scheduling. For example,
            // fireNext(5, 9) accepts a delay from 3001 to 9000 ms.
            assertTrue("delay $delay", delay > fromSeconds * 1000L - 2000 && delay <= toSeconds * 1000L)
            alarm.operation!!.send()
            // Idling the main looper runs the work that sending the alarm's PendingIntent posted.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Records TypingSignal events so that the typing step can be counted.
        val typing = EventBus.observe(TypingSignal::class.java).test()

        // The first step posts a greeting from bad_first_chat_list to both the room and the
        // notification.
        fireNext(5, 9)
        assertTrue(room().lastMessage in app.resources.getStringArray(R.array.bad_first_chat_list))
        assertEquals(room().lastMessage, notified())
        fireNext(5, 14)
        // The second step emits exactly one typing signal.
        assertEquals(1, typing.valueCount())
        fireNext(10, 39)
        // The third step posts a line from bad_last_chat_list.
        assertTrue(room().lastMessage in app.resources.getStringArray(R.array.bad_last_chat_list))
        assertEquals(room().lastMessage, notified())
        // The last step comes 60 to 119 seconds later. It ends the room with chat_end and
        // schedules no further alarm.
        fireNext(60, 119)
        assertFalse(room().isChatting)
        assertEquals(app.getString(R.string.chat_end), room().lastMessage)
        assertEquals(app.getString(R.string.chat_end), notified())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
