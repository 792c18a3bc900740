/*
 * Checks that the points shown on screen follow the server ledger. Points earned locally are saved
 * to the server when home starts, attendance adds to them, and purchases in the item and language
 * screens spend them there. open builds a screen and waits until its price text has loaded before
 * it is used. With too few points the buy rows lead to the shop instead, and the shop's store and
 * ad paths fail without crediting anything.
 */
package com.tallaza.randomchat.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.base.ResourceIds
import app.pref.AppPreferences
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.TransactionDetails
import com.common.randomchat.api.ApiProvider
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppUser
import testing.TestServer

/** Points come only from the server's ledger (save, attendance) and are spent there. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {
    @Before
    fun signedUp() {
        TestServer.start()
        AppUser.signUp("kim")
    }

    /**
     * Reads the ledger straight from the server rather than from the stored user.
     */
    private fun serverPoint() = ApiProvider.service.getUser().blockingGet().point

    /**
     * Waits for loadedText to be non-empty, which is when the screen's prices have arrived and its
     * rows can be clicked.
     */
    private fun <T : Activity> open(type: Class<T>, loadedText: Int): T {
        val activity = Robolectric.buildActivity(type).setup().get()
        assertTrue(TestServer.idleUntil { activity.findViewById<TextView>(loadedText).text.isNotEmpty() })
        return activity
    }

    @Test
    fun savedAndAttendancePointsBuyARoomSlotAndALanguage() {
        // Kept as the baseline for every later total.
        val before = AppPreferences.user!!
        AppPreferences.point = 170 // earned on the device, not yet saved to the server
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val shown = home.get().findViewById<TextView>(ResourceIds.point)
        // 170 saved and 10 for today's attendance reach the ledger, then the home screen shows them.
        assertTrue(TestServer.idleUntil { AppPreferences.point == 0 && serverPoint() == before.point + 180 })
        // The pause and resume make the home screen show the new total.
        home.pause().resume()
        assertTrue(TestServer.idleUntil { shown.text.toString() == "${before.point + 180}" })

        val items = open(ItemActivity::class.java, ViewIds.increase_chat_room_cost)
        items.findViewById<View>(ViewIds.increase_chat_room).performClick()
        // Confirms the purchase in the dialog.
        AppUser.clickInDialog()
        assertTrue(TestServer.idleUntil { items.isFinishing })
        // The room slot costs 100: the ledger falls from before + 180 to before + 80, and the slot
        // limit grows by 5.
        assertEquals(before.point + 80, serverPoint())
        assertEquals(before.chatListMaxCount + 5, AppPreferences.user!!.chatListMaxCount)

        val language = open(LanguagePointActivity::class.java, ViewIds.day_1_total_cost)
        language.findViewById<View>(ViewIds.day_1).performClick()
        AppUser.clickInDialog()
        assertTrue(TestServer.idleUntil { language.isFinishing })
        // The one-day language purchase costs the remaining 80, which returns both the ledger and
        // the stored user to the baseline.
        assertEquals(before.point, serverPoint())
        assertEquals(before.point, AppPreferences.user!!.point)

        home.pause().resume()
        assertTrue(TestServer.idleUntil { shown.text.toString() == "${before.point}" })
    }

    @Test
    fun tooFewPointsOpenTheShopInsteadOfBuying() {
        // A new user holds fewer than 80 points, so both rows below take the short-funds path.
        assertTrue(serverPoint() < 80)
        val items = open(ItemActivity::class.java, ViewIds.increase_friend_cost)
        val language = open(LanguagePointActivity::class.java, ViewIds.day_1_total_cost)
        for ((screen, row) in listOf(items to ViewIds.increase_friend, language to ViewIds.day_1)) {
            screen.findViewById<View>(row).performClick()
            assertEquals(screen.getString(R.string.need_more_points),
                    ShadowDialog.getLatestDialog().findViewById<TextView>(ResourceIds.title).text.toString())
            AppUser.clickInDialog()
            assertEquals(PointActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
        // An unchanged friend limit on the server shows that no purchase went through.
        assertEquals(AppPreferences.user!!.friendsListMaxCount, ApiProvider.service.getUser().blockingGet().friendsListMaxCount)
    }

    @Test
    fun theShopReportsBillingUnavailableAndServesNoAd() {
        val shop = open(PointActivity::class.java, ViewIds.point_text)
        // Billing is unavailable under test, and the shop reports this with a toast when it opens.
        assertTrue(ShadowToast.showedToast(shop.getString(R.string.point_in_app_unavailable)))
        for ((button, message) in listOf(ViewIds.free_point_video_1 to R.string.ad_not_ready,
                ViewIds.free_point_install_1 to R.string.installation_load_fail,
                ViewIds.free_point_install_2 to R.string.installation_load_fail)) {
            // Cleared each round so an earlier toast cannot satisfy this button's check.
            ShadowToast.reset()
            shop.findViewById<View>(button).performClick()
            assertTrue(TestServer.idleUntil(5) { ShadowToast.showedToast(shop.getString(message)) })
        }
        // The balance shown still matches the stored user, so nothing was credited.
        assertEquals(AppPreferences.user!!.point.toString(), shop.findViewById<TextView>(ViewIds.point_text).text.toString())
    }

    @Test
    fun aPurchaseNoStoreCanCheckIsRefusedAndCreditsNothing() {
        val shop = open(PointActivity::class.java, ViewIds.point_text)
        // A purchase record built by hand and handed straight to the handler, as if the store had
        // reported it.
        val bought = PurchaseInfo("""{"orderId":"GPA.1","packageName":"${shop.packageName}","productId":"point_100","purchaseTime":1,"purchaseToken":"t"}""", "")
        PointBillingHandler(shop).onProductPurchased("point_100", TransactionDetails(bought))
        assertTrue(TestServer.idleUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(ResourceIds.message)?.text?.toString() == shop.getString(R.string.point_re_open)
        })
        // The ledger and the shown balance stay at the stored value, and the handler's only
        // visible effect is the dialog asking to reopen.
        assertEquals(AppPreferences.user!!.point, serverPoint())
        assertEquals(AppPreferences.user!!.point.toString(), shop.findViewById<TextView>(ViewIds.point_text).text.toString())
    }
}
