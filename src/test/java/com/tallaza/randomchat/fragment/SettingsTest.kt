/*
 * Checks a signed-up user's more tab and the account screens it leads to, under Robolectric, with
 * the test server started and kim signed up before each test. moreTab() opens the SettingFragment,
 * and started() pops the next intent launched from an activity. find() and tapRow() locate a label
 * inside the newest shown dialog and click its nearest clickable ancestor. The tests assert on the
 * launched intents, AppPreferences, posted notifications and the server's answers, covering
 * navigation rows, message blocking and language, notification switches, sign-out, and account
 * recovery on a fresh install.
 */
package com.tallaza.randomchat.fragment

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.base.ResourceIds
import app.base2.AppConfig
import app.chat.database.FriendDao
import app.chat.roomcache.FriendRepository
import app.pref.AppPreferences
import app.push.PushKeys
import app.util.DeviceInfo
import app.util.LanguageNames
import app.util.NotificationHelper
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.model.AddOpenChat
import com.common.randomchat.model.Friend
import com.common.randomchat.ui.makerecoverycode.MakeRecoverCodeActivity
import com.common.randomchat.ui.recoveraccount.RecoverAccountActivity
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
import com.tallaza.randomchat.activity.BlockFriendListActivity
import com.tallaza.randomchat.activity.ItemActivity
import com.tallaza.randomchat.activity.LanguagePointActivity
import com.tallaza.randomchat.activity.MainActivity
import com.tallaza.randomchat.activity.SignOutActivity
import com.tallaza.randomchat.activity.SplashActivity
import com.tallaza.randomchat.ui.myinfo.MyInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import testing.Peer
import testing.AppUser
import testing.TestServer
import java.util.UUID

/** The more tab's rows and the account screens they open. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The getter fetches the application on each access; it provides the package name, strings,
     * system services and preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedUp() {
        TestServer.start()
        AppUser.signUp("kim")
    }

    /**
     * Clicking the more entry attaches SettingFragment; single() and requireView() fail the test
     * if it is missing or has no view.
     */
    private fun moreTab(home: MainActivity): View {
        home.findViewById<View>(ResourceIds.more).performClick()
        return home.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().requireView()
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls yield successive
     * launches.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /**
     * The search is depth first over child order and returns the first TextView whose whole text
     * equals the label, or null when none matches.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the row showing [text] in the latest dialog (a bottom sheet list). */
    private fun tapRow(text: String) {
        // Idling the main looper lets the dialog opened by the previous click be shown before it
        // is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Dialogs are searched newest first, so the latest wins while older ones are still
        // showing; firstNotNullOf fails if no dialog has the label.
        var row = ShadowDialog.getShownDialogs().reversed().firstNotNullOf { find(it.window!!.decorView, text) }
        // The label is usually not clickable itself, so the search climbs parents to the view that
        // holds the click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Idling again runs what the click posted, such as a started activity or a saved
        // preference.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachRowOpensWhatItNames() {
        val home = AppUser.home()
        val tab = moreTab(home)
        // The local helper taps a row and pops the intent that it launched.
        fun tap(row: Int): Intent {
            tab.findViewById<View>(row).performClick()
            return started(home)
        }
        // Each pair maps a row to the activity class its tap must start.
        for ((row, screen) in listOf(ViewIds.my_info to MyInfoActivity::class.java, ViewIds.block_friend to BlockFriendListActivity::class.java,
                ViewIds.get_recovery_code to MakeRecoverCodeActivity::class.java, ViewIds.recover_account to RecoverAccountActivity::class.java,
                ViewIds.sign_out to SignOutActivity::class.java)) {
            assertEquals(screen.name, tap(row).component!!.className)
        }
        // The terms and privacy rows launch their URL as the intent's data.
        assertEquals(AppConfig.termOfServiceEnUrl, tap(ViewIds.term).dataString)
        assertEquals(AppConfig.privacyEnUrl, tap(ViewIds.privacy).dataString)
        // The invite row wraps the share intent inside EXTRA_INTENT, and its text must end with
        // this app's store id.
        val share = tap(ViewIds.invite).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${app.packageName}"))

        tab.findViewById<View>(ViewIds.review).performClick()
        // The review intent is read from the application's shadow, not home's, and must carry the
        // market URL for this package.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(AppPreferences.hadBeenToReview)

        tab.findViewById<View>(ViewIds.contact).performClick()
        val title = app.resources.getStringArray(R.array.email_title)[0]
        // Contact opens a list of email titles; picking the first must produce a SENDTO intent
        // whose subject starts with that title in brackets.
        tapRow(title)
        val mail = started(home)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("[$title]"))

        // My info shows the account; its slot rows lead to the item shop.
        val info = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        assertEquals("kim", info.findViewById<TextView>(ViewIds.nick_name).text.toString())
        // The room-slot label must show the user's chatListMaxCount, and tapping its row opens
        // ItemActivity.
        assertEquals(AppPreferences.user!!.chatListMaxCount.toString(), info.findViewById<TextView>(ViewIds.max_chat_room).text.toString())
        info.findViewById<View>(ViewIds.max_chat_room_wrapper).performClick()
        assertEquals(ItemActivity::class.java.name, started(info).component!!.className)
    }

    @Test
    fun blockMessagesAndLanguageRowsAskTheServer() {
        // Before the tab loads, another user already has an open chat on the server.
        Peer("lee").api.createOpenChat(AddOpenChat("hi", "ko", null, 0, "ko")).blockingGet()
        val home = AppUser.home()
        val tab = moreTab(home)
        tab.findViewById<View>(ViewIds.block_messages_wrapper).performClick()
        AppUser.clickInDialog() // yes: block messages from strangers
        val label = tab.findViewById<TextView>(ViewIds.block_message)
        // The label turns to "on" once the server has accepted the change, and the server's user
        // then has exposure off.
        assertTrue(TestServer.idleUntil { label.text.toString() == app.getString(R.string.on) })
        assertFalse(ApiProvider.service.getUser().blockingGet().exposure)

        tab.findViewById<View>(ViewIds.language).performClick()
        // The language row opens a BottomSheetDialog, which tapRow searches.
        assertTrue(TestServer.idleUntil { ShadowDialog.getShownDialogs().any { it is BottomSheetDialog } })
        tapRow(LanguageNames.getLanguageName("GLOBAL"))
        // Choosing GLOBAL is stored at once in AppPreferences.language.
        assertEquals("GLOBAL", AppPreferences.language)
        tapRow(LanguageNames.getLanguageName("ko")) // not bought yet
        // An unbought language opens LanguagePointActivity instead of being stored.
        assertEquals(LanguagePointActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun notificationSettingsChangeWhatIsShown() {
        // The controller is kept so the activity can be paused and stopped later.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        moreTab(home.get()).findViewById<View>(ViewIds.alarm).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Setting the opposite state first makes the switch really change, so its change listener
        // fires even when it already held the wanted value.
        fun set(id: Int, on: Boolean) = sheet.findViewById<CompoundButton>(id).run { isChecked = !on; isChecked = on }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        home.pause().stop() // pushes notify only while the app is in the background
        fun push(): Notification? {
            // Cancelling first leaves at most one notification, so singleOrNull returns just this
            // push's result.
            manager.cancelAll()
            // A notice-type push with the text "hello" goes through the same handler that incoming
            // pushes use.
            NotificationHelper.handlePushMessage(mapOf(PushKeys.pushTypeKey to PushKeys.noticeType, PushKeys.messageKey to "hello",
                    PushKeys.userIdKey to "1"), Intent(), R.mipmap.ic_launcher)
            return shadowOf(manager).allNotifications.singleOrNull()
        }

        set(ResourceIds.enable, false)
        // With notifications off, the sound row is hidden and the push posts nothing.
        assertEquals(View.GONE, sheet.findViewById<View>(ResourceIds.sound).visibility)
        assertNull(push())

        set(ResourceIds.enable, true)
        set(ResourceIds.popup, true)
        set(ResourceIds.sound, true)
        set(ResourceIds.vibrate, false)
        // With notifications on and popup on, the push posts one notification with the text
        // "hello" at PRIORITY_HIGH.
        val shown = push()!!
        assertEquals("hello", shown.extras.getString(Notification.EXTRA_TEXT))
        @Suppress("DEPRECATION") assertEquals(Notification.PRIORITY_HIGH, shown.priority)
        // Sound and vibration reach the helper as stored; from Android O on, the channel decides them.
        assertTrue(AppPreferences.isNotiSound && !AppPreferences.isNotiVibrate)

        set(ResourceIds.popup, false)
        // Turning popup off drops the same push to PRIORITY_DEFAULT.
        @Suppress("DEPRECATION") assertEquals(Notification.PRIORITY_DEFAULT, push()!!.priority)
    }

    @Test
    fun signOutDeletesTheAccountAndReturnsToTheJoinScreen() {
        // A person this account blocked is not kept for the next account on the device.
        FriendRepository.addFriend(Friend("888888", null, "pest", isBlocked = true, added = false))
        assertTrue(TestServer.idleUntil { FriendDao.instance.getFriendById("888888") != null })
        val signOut = Robolectric.buildActivity(SignOutActivity::class.java).setup().get()
        signOut.findViewById<View>(ViewIds.select_reason).performClick()
        // The sign-out reason is chosen from a bottom sheet, so tapRow finds it by its string.
        tapRow(app.getString(R.string.sign_out_reason_1))
        signOut.findViewById<View>(ViewIds.delete_button).performClick()
        // Deleting asks for confirmation, and the confirmed deletion leads to SplashActivity.
        AppUser.clickInDialog()
        var started: Intent? = null
        assertTrue(TestServer.idleUntil { started = shadowOf(signOut).nextStartedActivity; started != null })
        assertEquals(SplashActivity::class.java.name, started!!.component!!.className)
        // Sign-out clears the stored user and the blocked friend, and the server then refuses
        // getUser with 401.
        assertNull(AppPreferences.user)
        assertNull(FriendRepository.getFriend("888888"))
        val refused = runCatching { ApiProvider.service.getUser().blockingGet() }.exceptionOrNull() as HttpException
        assertEquals(401, refused.code())
    }

    @Test
    fun aRecoveryCodeBringsTheAccountToAFreshInstall() {
        val first = AppPreferences.user!!
        val make = Robolectric.buildActivity(MakeRecoverCodeActivity::class.java).setup().get()
        val codeView = make.findViewById<TextView>(ResourceIds.recovery_code)
        // The recovery code is fetched from the server, so the wait holds until the text view is
        // filled.
        assertTrue(TestServer.idleUntil { codeView.text.isNotBlank() })
        val code = codeView.text.toString()

        // A fresh install: no stored data, another device id; the join screen makes a new account.
        AppPreferences.clearAll()
        app.getSharedPreferences("local", 0).edit().clear().commit()
        DeviceInfo::class.java.getDeclaredField("cachedDeviceId").apply { isAccessible = true }.set(null, null)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestServer.idleUntil { splash.findViewById<View>(ResourceIds.start).visibility == View.VISIBLE }
        // Joining as a male "park" creates a second account, whose userId must differ from the
        // first one.
        splash.showGenderDialog()
        splash.genderDialog!!.findViewById<TextView>(ResourceIds.male)!!.performClick()
        splash.findViewById<EditText>(ResourceIds.nick_name).setText("park")
        splash.findViewById<View>(ResourceIds.start).performClick()
        assertTrue(TestServer.idleUntil { shadowOf(splash).nextStartedActivity != null })
        assertNotEquals(first.userId, AppPreferences.user!!.userId)

        // recover is a var so that a fresh screen can be built for the second attempt.
        var recover = Robolectric.buildActivity(RecoverAccountActivity::class.java).setup().get()
        fun recoverWith(text: String) {
            // The newest dialog is remembered, and the tap is repeated inside the poll until a
            // different dialog becomes the latest one; that dialog is then confirmed.
            val dialog = ShadowDialog.getLatestDialog()
            recover.findViewById<EditText>(ResourceIds.recovery_code).setText(text)
            TestServer.idleUntil { recover.findViewById<View>(ResourceIds.recover_account).performClick(); ShadowDialog.getLatestDialog() != dialog }
            AppUser.clickInDialog()
        }
        // An unknown code only brings the invalid-code toast.
        recoverWith("NOSUCH99")
        assertTrue(TestServer.idleUntil { ShadowToast.showedToast(app.getString(R.string.recover_account_invalid_code)) })
        // The real code finishes the screen and switches both local and server state back to the
        // first userId.
        recoverWith(code)
        assertTrue(TestServer.idleUntil { recover.isFinishing })
        assertEquals(first.userId, AppPreferences.user!!.userId)
        assertEquals(first.userId, ApiProvider.service.getUser().blockingGet().userId)

        // The same code again: the server answers that this device already is that account (412).
        recover = Robolectric.buildActivity(RecoverAccountActivity::class.java).setup().get()
        // The same code used again still finishes the screen and keeps the first userId.
        recoverWith(code)
        assertTrue(TestServer.idleUntil { recover.isFinishing })
        assertEquals(first.userId, AppPreferences.user!!.userId)
    }
}
