package app.rejoin

import android.view.animation.Animation
import java.util.concurrent.TimeUnit

class WelcomeAnimationListener internal constructor(internal val host: ShowWelcomeConsumer) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // Keeps the welcome fully visible 500 ms longer before onDestroy2 runs.
        d.a.a.b.b_2.a().a().a(DelayedStartRunnable(this), 500, TimeUnit.MILLISECONDS)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
