/*
 * Robolectric tests of the nickname search screen against the TestServer. One test creates 25
 * peers sharing a random tag and walks through paging, the code gate that interrupts some searches
 * and scrolls, a paid message that opens a local room, and the shop offered when points run out.
 * The other test checks the empty-result view and a search that stays blocked after the limit. The
 * gate dialog is passed by copying the code it displays into its input, or refused by typing a
 * given wrong code.
 */
package app.findfriend

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.roomcache.ChatRoomCache
import app.pref.AppPreferences
import com.common.randomchat.api.ApiProvider
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.FindNewFriendActivity
import com.tallaza.randomchat.activity.PointActivity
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
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class FindNewFriendTest {
    @Before
    fun server() {
        TestServer.start()
    }

    /** Types the code the gate shows and confirms it. */
    private fun passCodeGate(code: String? = null) {
        val dialog = AppUser.dialog()
        // With no code given, the text shown in random_code is copied into code_input, which is
        // the answer the gate accepts.
        dialog.findViewById<EditText>(R.id.code_input).setText(code ?: dialog.findViewById<TextView>(R.id.random_code).text)
        AppUser.clickInDialog()
    }

    @Test
    fun findsAUserByNicknamePagesPastTheCodeGateAndSendsAMessage() {
        // A fresh random tag keeps these nicknames from matching users created by other tests.
        val tag = "z" + UUID.randomUUID().toString().take(6)
        val peers = (1..25).map { Peer("$tag-$it") }
        AppUser.signUp("kim", points = 10)
        val screen = Robolectric.buildActivity(FindNewFriendActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)

        // The first page holds the 20 most recently active matches, newest first.
        screen.findViewById<EditText>(R.id.find_friend).setText(tag)
        screen.findViewById<View>(R.id.search).performClick()
        assertTrue(TestServer.idleUntil { AppUser.texts(list).size == 20 })
        // Peers created later rank first, so the 20-item page runs from 25 down to 6.
        assertEquals((25 downTo 6).map { "$tag-$it" }, AppUser.texts(list))

        // Scrolling to the end past ten results asks for the code before the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        // With the measure call above, this lays the list out at 480 by 300, so the scroll below
        // has laid-out rows to move past.
        list.layout(0, 0, 480, 300)
        list.scrollBy(0, 100000)
        passCodeGate()
        assertTrue(TestServer.idleUntil { AppUser.texts(list).size == 25 })
        assertEquals((25 downTo 1).map { "$tag-$it" }, AppUser.texts(list))

        // Every randomCodeCount-th search waits for the code; a wrong code keeps the dialog up.
        AppPreferences.searchCount = 10
        screen.findViewById<EditText>(R.id.find_friend).setText("$tag-7")
        screen.findViewById<View>(R.id.search).performClick()
        // A wrong code gives the code_wrong toast and leaves the dialog open for another try.
        passCodeGate("0000")
        assertEquals(screen.getString(R.string.code_wrong), ShadowToast.getTextOfLatestToast())
        assertTrue(AppUser.dialog().isShowing)
        passCodeGate()
        assertTrue(TestServer.idleUntil { AppUser.texts(list) == listOf("$tag-7") })

        // The message costs its points, reaches the user and opens a local room.
        val seven = peers[6]
        // Tapping the only result opens a message dialog; the text is sent with its surrounding
        // spaces trimmed.
        AppUser.rows(list)[0].findViewById<View>(R.id.container).performClick()
        AppUser.dialog().findViewById<EditText>(R.id.message).setText(" hello seven ")
        AppUser.clickInDialog()
        // The 10 points drop to 0 both locally and on the server, and the peer gets exactly one
        // nicknameSearchMessage push.
        assertTrue(TestServer.idleUntil { AppPreferences.user!!.point == 0 })
        val pushes = seven.pushes()
        assertEquals("nicknameSearchMessage", pushes.single()["pushType"])
        assertEquals("hello seven", pushes.single()["message"])
        assertEquals("hello seven", ChatRoomCache.getRoomByFriendId(seven.user.userId)!!.lastMessage)
        assertEquals(0, ApiProvider.service.getUser().blockingGet().point)

        // With too few points left the shop is offered instead.
        shadowOf(screen).clearNextStartedActivities()
        // With 0 points, the same tap and confirm start PointActivity instead of sending.
        AppUser.rows(list)[0].findViewById<View>(R.id.container).performClick()
        AppUser.clickInDialog()
        assertEquals(PointActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun noMatchShowsTheEmptyViewAndAnHourAfterTheLimitSearchStaysBlocked() {
        AppUser.signUp("kim")
        val screen = Robolectric.buildActivity(FindNewFriendActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.find_friend).setText("nobody-" + UUID.randomUUID())
        screen.findViewById<View>(R.id.search).performClick()
        assertTrue(TestServer.idleUntil { screen.findViewById<View>(R.id.no_result).visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.list).visibility)

        // blockSearchApiTime is set 59 × 60 × 1000 = 3,540,000 ms before now, and the search is
        // still refused with block_search_api.
        AppPreferences.blockSearchApiTime = System.currentTimeMillis() - 59 * 60 * 1000
        // Idles without a condition so that queued work settles before the tap.
        TestServer.idleUntil(1) { false }
        screen.findViewById<View>(R.id.search).performClick()
        assertEquals(screen.getString(R.string.block_search_api), AppUser.dialog().findViewById<TextView>(R.id.message).text.toString())
    }
}
