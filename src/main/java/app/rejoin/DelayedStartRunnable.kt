package app.rejoin

internal class DelayedStartRunnable(protected val listener: WelcomeAnimationListener) : Runnable {
    override fun run() {
        // Calls onSplashFinished once the welcome fade plus 500 ms have elapsed.
        listener.host.activity.onSplashFinished()
    }
}
