/*
 * Owns the one StubServer that all tests share, and the loop that lets main-thread work and
 * network replies proceed together. The server starts on first use, on port 0 so the system picks
 * a free port. Its URL is set as a system property as soon as it starts.
 */
package testing

import android.os.Looper
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/**
 * The server stand-in on a free loopback port; the app's base URLs point at it (read once, when
 * app.base2.AppConfig loads).
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("randomchat.server", it.baseUrl()) }
    }

    /**
     * Also installs Picasso's provider, which Android installs from the manifest and Robolectric
     * does not.
     */
    fun start(): StubServer {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.tallaza.randomchat.com.squareup.picasso")
        return server
    }

    /** Runs the main looper until [condition] holds, letting network replies arrive meanwhile. */
    fun idleUntil(seconds: Long = 30, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            // Advances the looper's clock by 100 ms, then sleeps in real time so network threads
            // can deliver their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }
}
