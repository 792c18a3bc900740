/*
 * Opens the app's launcher screen under Robolectric against the local StubServer and reports what
 * it shows: the activity's class name, its visible texts and a PNG of the window. The server
 * starts before the activity, and the looper runs between steps so startup work and network
 * replies can land.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tallaza.randomchat.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.TestServer
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): the server stand-in, then the manifest's launcher activity under
 * Robolectric; prints what the screen shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("server stand-in: " + TestServer.start().baseUrl())
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The condition never holds, so this always runs the looper for the full three seconds.
        TestServer.idleUntil(3) { false }
        val root = activity.window.decorView
        println("screen: " + activity.javaClass.simpleName)
        printTexts(root)
        // A window that was never laid out has zero size, which createBitmap rejects, so at least
        // 1×1 is used.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The first draw starts the views' fade-in animations; the second shows them finished.
        root.draw(Canvas(bitmap))
        TestServer.idleUntil(2) { false }
        root.draw(Canvas(bitmap))
        FileOutputStream(File("target/screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png")
    }

    /**
     * Depth-first; a view that is not VISIBLE hides its whole subtree, and button labels print
     * too, since buttons are TextViews.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
