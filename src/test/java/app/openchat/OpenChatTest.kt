/*
 * Robolectric tests of the open chat tab in the main screen, run against the TestServer. They
 * create open chats from the app, where the picked topics become the title and the chosen profile
 * image is carried, and they check that another user sees them listed. They also cover messaging
 * and reporting someone else's chat, deleting one's own, and filtering by language through a sheet
 * that sends unbought languages to the shop. tab() opens home and the tab; titles, select and
 * sheetShows read the list and the item sheet through the AppUser helpers.
 */
package app.openchat

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.base.ResourceIds
import app.chat.roomcache.ChatRoomCache
import app.pref.AppPreferences
import app.util.LanguageNames
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.model.AddOpenChat
import com.common.randomchat.model.ChatRoom
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.AddOpenChatActivity
import com.tallaza.randomchat.activity.LanguagePointActivity
import com.tallaza.randomchat.activity.MainActivity
import com.tallaza.randomchat.fragment.OpenChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class OpenChatTest {
    @Before
    fun server() {
        TestServer.start()
    }

    /**
     * Set by tab(); the tests read started intents from it, so tab() must run first.
     */
    private lateinit var home: MainActivity

    private fun tab(): OpenChatFragment {
        home = AppUser.home()
        // The day's attendance is settled now, so the point balance holds still during the test.
        runCatching { ApiProvider.service.getAttendance(TimeZone.getDefault().id).blockingGet() }
        // Tapping the open_chat tab adds the OpenChatFragment, and single() requires it to be the
        // only one.
        home.findViewById<View>(ResourceIds.open_chat).performClick()
        return home.supportFragmentManager.fragments.filterIsInstance<OpenChatFragment>().single()
    }

    /**
     * Texts of the title views in the tab list's rows.
     */
    private fun OpenChatFragment.titles() = AppUser.texts(view!!.findViewById(R.id.list), R.id.title)

    /** Opens the item's sheet. */
    private fun OpenChatFragment.select(title: String) = AppUser.row(view!!.findViewById(R.id.list), title, R.id.title).performClick()

    /**
     * Whether the view with this id in the current dialog is visible; this checks which actions
     * the sheet offers.
     */
    private fun sheetShows(id: Int) = AppUser.dialog().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun myOpenChatIsListedGetsAMessageToMeAndIsDeleted() {
        val me = AppUser.signUp("kim")
        val tab = tab()

        // Create: two topics picked in the dialog become the title.
        tab.view!!.findViewById<View>(R.id.add_chat).performClick()
        // The intent the tab started is replayed into a real AddOpenChatActivity.
        val create = Robolectric.buildActivity(AddOpenChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        create.findViewById<View>(R.id.topics).performClick()
        val topics = AppUser.dialog().findViewById<RecyclerView>(R.id.recycler_view)
        val picked = AppUser.texts(topics).take(2)
        for (i in 0..1) AppUser.rows(topics)[i].performClick()
        AppUser.clickInDialog(R.id.btn_dialog_top)
        // Each picked topic becomes #topic, and the topics are joined by two spaces, so two topics
        // a and b give "#a  #b". The topics view shows this with one trailing space, and it is
        // also the chat's title.
        val title = picked.joinToString("  ") { "#$it" }
        assertEquals("$title ", create.findViewById<TextView>(R.id.topics).text.toString())
        create.findViewById<View>(R.id.make_open_chat).performClick()
        // The create screen finishes once the chat has been made.
        assertTrue(TestServer.idleUntil { create.isFinishing })

        // Listed in the tab (pull to refresh) and for a second user, who writes to the host.
        tab.onRefresh()
        assertTrue(TestServer.idleUntil { tab.titles().contains(title) })
        val ann = Peer("ann")
        // The chat is found by title in the list fetched with no time bound (Long.MAX_VALUE) for
        // language en.
        val chat = ann.api.getOpenChatList(Long.MAX_VALUE, "en").blockingGet().single { it.title == title }
        assertEquals(me.userId, chat.userId)
        ann.api.sendMessageByOpenChat(chat.userId!!, "hello host").blockingAwait()
        // The message reaches the host as a local room of type openChat that holds it as its last
        // message.
        assertTrue(TestServer.idleUntil { ChatRoomCache.getRoomByFriendId(ann.user.userId)?.lastMessage == "hello host" })
        assertEquals(ChatRoom.ChatRoomType.openChat, ChatRoomCache.getRoomByFriendId(ann.user.userId)!!.chatRoomType)

        // A second chat within five minutes is refused.
        shadowOf(home).clearNextStartedActivities()
        tab.view!!.findViewById<View>(R.id.add_chat).performClick()
        assertNull(shadowOf(home).nextStartedActivity)

        // The owner's sheet offers only delete.
        tab.select(title)
        assertTrue(sheetShows(R.id.delete) && !sheetShows(R.id.send_message) && !sheetShows(R.id.report))
        AppUser.clickInDialog(R.id.delete)
        // Chooses delete in the sheet and then confirms; the chat then leaves both the tab and the
        // server's list.
        AppUser.clickInDialog()
        assertTrue(TestServer.idleUntil { !tab.titles().contains(title) })
        assertTrue(ann.api.getOpenChatList(Long.MAX_VALUE, "en").blockingGet().none { it.title == title })
    }

    @Test
    fun thePickedProfileImageIsTheOneTheOpenChatCarries() {
        AppUser.signUp("kim")
        tab().view!!.findViewById<View>(R.id.add_chat).performClick()
        val intent = shadowOf(home).nextStartedActivity
        // The toolbar's back arrow closes the screen.
        val closed = Robolectric.buildActivity(AddOpenChatActivity::class.java, intent).setup().get()
        // The navigation icon is found as the toolbar's single ImageButton child.
        val toolbar = closed.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        assertTrue(closed.isFinishing)
        // A second screen is built from the same intent for the real creation.
        val create = Robolectric.buildActivity(AddOpenChatActivity::class.java, intent).setup().get()
        val images = AppUser.rows(create.findViewById(R.id.profile_list))
        // The picker offers 12 images. Row 5 is tapped and the created chat must report profileId
        // 5.
        assertEquals(12, images.size)
        images[5].findViewById<View>(R.id.profile_image).performClick()
        create.findViewById<View>(R.id.topics).performClick()
        AppUser.rows(AppUser.dialog().findViewById(R.id.recycler_view))[0].performClick()
        AppUser.clickInDialog(R.id.btn_dialog_top)
        create.findViewById<View>(R.id.make_open_chat).performClick()
        assertTrue(TestServer.idleUntil { create.isFinishing })
        // The title is read back from the topics view, with its trailing space trimmed.
        val title = create.findViewById<TextView>(R.id.topics).text.toString().trim()
        assertEquals(5L, Peer("ann").api.getOpenChatList(Long.MAX_VALUE, "en").blockingGet().single { it.title == title }.profileId)
    }

    @Test
    fun aSecondUsersOpenChatTakesAPaidMessageAndAReport() {
        val ann = Peer("ann")
        // The other user creates this chat directly through the API, so the app user only views
        // it.
        val chat = ann.api.createOpenChat(AddOpenChat("#anns chat", "en", null, 3, "en")).blockingGet()
        AppUser.signUp("kim", points = 10)
        val tab = tab()
        assertTrue(TestServer.idleUntil { tab.titles().contains(chat.title) })
        // The balance is read from the server before sending, so the 10-point charge can be
        // checked.
        val before = ApiProvider.service.getUser().blockingGet().point

        // Send: the host gets the message, my points pay for it and a local room holds it.
        tab.select(chat.title!!)
        // A chat owned by someone else offers send and report, but not delete.
        assertTrue(sheetShows(R.id.send_message) && sheetShows(R.id.report) && !sheetShows(R.id.delete))
        AppUser.clickInDialog(R.id.send_message)
        // Spaces around the text are trimmed before the push goes out.
        AppUser.dialog().findViewById<EditText>(R.id.message).setText("  hi ann ")
        AppUser.clickInDialog()
        assertTrue(TestServer.idleUntil { ann.pushes().any { it["pushType"] == "createOpenChatMessage" && it["message"] == "hi ann" } })
        assertTrue(TestServer.idleUntil { ApiProvider.service.getUser().blockingGet().point == before - 10 })
        assertEquals("hi ann", ChatRoomCache.getRoomByFriendId(ann.user.userId)!!.lastMessage)

        // Report with a reason: remembered, refused a second time, and the chat leaves my list.
        tab.select(chat.title!!)
        AppUser.clickInDialog(R.id.report)
        AppUser.dialog().findViewById<RadioButton>(R.id.reason_ad).isChecked = true
        AppUser.clickInDialog()
        // A successful report stores the chat id in reportList; reporting the same chat again only
        // shows report_already_token.
        assertTrue(TestServer.idleUntil { AppPreferences.reportList.contains(chat.openChatId.toString()) })
        assertEquals(home.getString(R.string.open_chat_report_success), ShadowToast.getTextOfLatestToast())
        tab.select(chat.title!!)
        AppUser.clickInDialog(R.id.report)
        assertEquals(home.getString(R.string.report_already_token), ShadowToast.getTextOfLatestToast())
        // After a refresh the reported chat no longer appears in the tab.
        tab.onRefresh()
        assertTrue(TestServer.idleUntil { !tab.titles().contains(chat.title) })
    }

    @Test
    fun theLanguageSheetFiltersTheListAndSendsLockedLanguagesToTheShop() {
        val ann = Peer("ann")
        // Two chats in different languages: the tab's starting filter lists the English one and
        // not the Japanese one.
        val english = ann.api.createOpenChat(AddOpenChat("#english", "en", null, 1, "en")).blockingGet()
        val japanese = ann.api.createOpenChat(AddOpenChat("#japanese", "ja", null, 2, "ja")).blockingGet()
        AppUser.signUp("kim")
        val tab = tab()
        assertTrue(TestServer.idleUntil { tab.titles().contains(english.title) })
        assertTrue(!tab.titles().contains(japanese.title))

        // Opens the language sheet, taps the row whose text is the display name for the code, and
        // then idles without a condition.
        fun pick(language: String) {
            tab.view!!.findViewById<View>(R.id.locale).performClick()
            assertTrue(TestServer.idleUntil { AppUser.dialog().findViewById<View>(R.id.list) != null })
            AppUser.row(AppUser.dialog().findViewById(R.id.list), LanguageNames.getLanguageName(language), R.id.text).performClick()
            TestServer.idleUntil(1) { false }
        }
        // Global is free: every language is listed.
        pick("GLOBAL")
        // Choosing GLOBAL stores it as the language, lists chats of every language and sets the
        // locale label to the global string.
        assertEquals("GLOBAL", AppPreferences.language)
        assertTrue(TestServer.idleUntil { tab.titles().containsAll(listOf(english.title, japanese.title)) })
        assertEquals(home.getString(R.string.global), tab.view!!.findViewById<TextView>(R.id.locale).text.toString())

        // A language not bought leads to the language shop and changes nothing.
        shadowOf(home).clearNextStartedActivities()
        // Choosing ja, which has not been bought, opens LanguagePointActivity and leaves the
        // stored language at GLOBAL.
        pick("ja")
        assertEquals(LanguagePointActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals("GLOBAL", AppPreferences.language)
    }
}
