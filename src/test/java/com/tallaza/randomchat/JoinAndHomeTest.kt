/*
 * Walks the first run in Robolectric: sign-up on the splash screen, then the home screen's
 * attendance dialog, points and tabs, then a relaunch that skips sign-up. Two further tests cover
 * the notice banner rotation under a virtual clock and an event page whose link no app can open.
 * Each next activity is built directly from the intent the previous one started, which is read
 * from the shadow's queue of started activities.
 */
package com.tallaza.randomchat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.base.ResourceIds
import app.pref.AppPreferences
import com.common.randomchat.ui.webview.EventWebViewActivity
import com.tallaza.randomchat.activity.MainActivity
import com.tallaza.randomchat.activity.SplashActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.shadows.ShadowDialog
import testing.AppUser
import testing.ChatMatch
import testing.TestServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class JoinAndHomeTest {
    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Pops the next intent this activity started, or null if there is none yet, so polling it
     * waits for the navigation.
     */
    private fun nextStarted(activity: android.app.Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun newUserSignsUpLandsHomeAndARelaunchLogsIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The result is not asserted; the wait only lets the start button appear before the form
        // is filled.
        TestServer.idleUntil { splash.findViewById<Button>(ResourceIds.start).visibility == android.view.View.VISIBLE }

        // Gender is picked in the dialog and the nickname typed into the field, both before start
        // is clicked.
        splash.showGenderDialog()
        splash.genderDialog!!.findViewById<TextView>(ResourceIds.male)!!.performClick()
        splash.findViewById<EditText>(ResourceIds.nick_name).setText("kim")
        splash.findViewById<Button>(ResourceIds.start).performClick()

        var started: Intent? = null
        // started is assigned inside the polled lambda so the intent is kept once it is found.
        assertTrue(TestServer.idleUntil { started = nextStarted(splash); started != null })
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertEquals("kim", AppPreferences.user!!.nickName)

        // The server's attendance event stamps the first day and shows its dialog; the home screen
        // then shows the points the server holds for this user.
        val home = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val points = home.findViewById<TextView>(ResourceIds.point)
        assertTrue(TestServer.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(ResourceIds.stamp)?.text == "1" })
        assertTrue(TestServer.idleUntil { points.text.toString() == "10" })

        // The four tabs switch the pager and the page title.
        for ((tab, title) in listOf(ResourceIds.friend to R.string.friend_list, ResourceIds.open_chat to R.string.open_chat,
                ResourceIds.more to R.string.setting, ResourceIds.home to R.string.chat_room_list)) {
            home.findViewById<android.view.View>(tab).performClick()
            // The condition never holds, so this only idles for the whole span given, letting the
            // pager switch before the title is read.
            TestServer.idleUntil(2) { false }
            assertEquals(home.getString(title), home.findViewById<TextView>(ResourceIds.page_title).text.toString())
        }

        // A relaunch with the stored user goes straight to the home screen.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var relaunched: Intent? = null
        assertTrue(TestServer.idleUntil { relaunched = nextStarted(again); relaunched != null })
        assertEquals(MainActivity::class.java.name, relaunched!!.component!!.className)
    }

    @Test
    fun twoNoticeBannersTakeTurnsEveryTenSeconds() {
        val clock = TestScheduler()
        // RxJava's computation scheduler is routed to a TestScheduler, so the banner interval only
        // moves when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Two text banners with ids 0 and 1 go into the server's properties before sign-up, so the
        // home screen reads them.
        ChatMatch.properties()["banners"] = listOf("first", "second").mapIndexed { i, text -> mapOf("id" to i, "type" to "text", "contents" to text) }
        AppUser.signUp("kim")
        val notice = AppUser.home().findViewById<TextView>(ResourceIds.notice)
        // triggerActions runs work due at virtual time zero on each poll, so the first banner
        // shows without advancing the clock.
        assertTrue(TestServer.idleUntil { clock.triggerActions(); notice.text.toString() == "first" })
        // Each round advances 10 virtual seconds and idles the main looper to run the posted UI
        // update. Three rounds starting from "first" give second, first, second.
        val next = (1..3).map { clock.advanceTimeBy(10, TimeUnit.SECONDS); shadowOf(Looper.getMainLooper()).idle(); notice.text.toString() }
        assertEquals(listOf("second", "first", "second"), next)
        // Both are reset so later tests see the normal properties and scheduler.
        ChatMatch.properties().remove("banners")
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    @Test
    fun anEventPageLinkThatNoAppOpensLeavesThePageOpen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EventWebViewActivity::class.java).setData(Uri.parse("https://example.com/event"))
        val page = Robolectric.buildActivity(EventWebViewActivity::class.java, intent).setup().get()
        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent, which is the case for the link below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val web = page.binding!!.webView
        // A true result means the page handled the link itself, and the page must stay open
        // instead of finishing.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "mailto:events@example.com"))
        assertFalse(page.isFinishing)
    }
}
