/*
 * Exercises the checks a start passes before the home screen: a minimum version from the server,
 * an emulator build fingerprint, and network availability. Each test signs up first, triggers one
 * check, and reads which screen was launched. withServerProperty changes a StubServer property
 * only while its body runs. nextStarted can keep tapping a button until a launch appears.
 */
package com.tallaza.randomchat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.pref.AppPreferences
import app.util.MarketLauncher
import com.tallaza.randomchat.R
import com.tallaza.randomchat.ViewIds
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testing.AppUser
import testing.TestServer

/** The gates a start passes: forced update (server properties), emulator check, network. */
@RunWith(RobolectricTestRunner::class)
class GatesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedUp() {
        TestServer.start()
        AppUser.signUp("kim")
    }

    /** Taps [tap] (clicks are throttled to one per 500 ms) until [from] starts an activity. */
    private fun nextStarted(from: Activity, tap: View? = null): String? {
        var started: Intent? = null
        // started is set inside the polled lambda so the last intent seen survives the loop. With
        // no tap, the lambda only polls.
        TestServer.idleUntil { tap?.performClick(); started = shadowOf(from).nextStartedActivity; started != null }
        return started?.component?.className
    }

    /** The server stand-in's GET /v1/properties answer (it has no public setter). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> withServerProperty(key: String, value: Any, body: () -> T): T {
        // Reflection reaches the private store of the running StubServer, which TestServer.start
        // returns here.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(TestServer.start())
        val properties = store.javaClass.getDeclaredField("properties").apply { isAccessible = true }.get(store) as MutableMap<String, Any>
        // The write is made while holding the store's monitor. put returns the prior value, and
        // the finally block writes it back even if body throws.
        val old = synchronized(store) { properties.put(key, value) }
        try {
            return body()
        } finally {
            synchronized(store) { properties[key] = old!! }
        }
    }

    @Test
    fun aServerMinimumAboveTheAppVersionForcesTheUpdateScreen() {
        // One above the app's version code is the smallest value that trips the check.
        val home = withServerProperty("minVersionCode", MarketLauncher.getVersionCode() + 1) {
            AppUser.home().also {
                assertEquals(UpgradeRequiredActivity::class.java.name, nextStarted(it))
            }
        }
        // The home screen finishes itself once it has launched the update screen.
        assertTrue(home.isFinishing)

        val upgrade = Robolectric.buildActivity(UpgradeRequiredActivity::class.java).setup().get()
        upgrade.findViewById<View>(ViewIds.update_button).performClick()
        val market = shadowOf(app).nextStartedActivity
        // The update button opens the market page for this app's own package name.
        assertEquals("market://details?id=${app.packageName}", market.dataString)
    }

    @Test
    fun anEmulatorBuildLeadsToTheEmulatorScreen() {
        // Sets an emulator-style fingerprint. The test expects the app to read it from Build,
        // launch the emulator screen and record the result in AppPreferences.
        ShadowBuild.setFingerprint("generic/sdk_phone_x86/generic_x86:9/PSR1/1:userdebug/test-keys")
        val home = AppUser.home()
        assertEquals(EmulatorActivity::class.java.name, nextStarted(home))
        assertTrue(home.isFinishing)
        assertTrue(AppPreferences.isEmulator)
    }

    @Test
    fun noNetworkHoldsTheStartUntilTheNetworkReturns() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The active network is saved before it is cleared, so it can be restored below.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(NoNetworkActivity::class.java.name, nextStarted(splash))

        val gate = Robolectric.buildActivity(NoNetworkActivity::class.java).setup().get()
        gate.findViewById<View>(ViewIds.retry_button).performClick()
        // While offline, retry only shows the no-network toast, and the gate stays open.
        assertTrue(TestServer.idleUntil(5) { ShadowToast.showedToast(gate.getString(R.string.no_network_check)) })
        assertFalse(gate.isFinishing)

        connectivity.setActiveNetworkInfo(network)
        // After the network is restored, retry is tapped until the gate launches MainActivity,
        // since a single tap may fall inside the click throttle.
        assertEquals(MainActivity::class.java.name, nextStarted(gate, gate.findViewById(ViewIds.retry_button)))
        assertTrue(gate.isFinishing)
    }
}
