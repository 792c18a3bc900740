package app.rejoin

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import app.base.ResourceIds
import io.reactivex.functions.Consumer

internal class ShowWelcomeConsumer(val activity: SplashActivity) : Consumer<Long> {
    @Throws(Exception::class)
    override fun accept(tick: Long) {
        val fadeIn = AlphaAnimation(0f, 1f)
        // startAnimation plays this 500 ms fade at once, and its listener queues onSplashFinished 500 ms
        // later, about one second in total.
        fadeIn.duration = 500
        fadeIn.setAnimationListener(WelcomeAnimationListener(this))
        activity.findViewById<RelativeLayout>(ResourceIds.welcome_wrapper).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(ResourceIds.welcome_wrapper).startAnimation(fadeIn)
    }
}
