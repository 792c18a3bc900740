/*
 * Listens to the welcome fade-in. When it ends, it schedules DelayedStartRunnable on a main-thread
 * worker 500 ms later, and that runnable reaches the activity through host. The start and repeat
 * events are ignored.
 */
package app.rejoin

import android.view.animation.Animation
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class WelcomeAnimationListener internal constructor(internal val host: ShowWelcomeConsumer) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // Keeps the welcome fully visible 500 ms longer before onSplashFinished runs.
        AndroidSchedulers.mainThread().createWorker().schedule(DelayedStartRunnable(this), 500, TimeUnit.MILLISECONDS)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
