/*
 * Clears the throttle flag of a BaseActivity once its delay ends.
 */
package app.base2

internal class ResetThrottleTask(private val target: BaseActivity) : Runnable {
    override fun run() {
        target.throttled = false
    }
}
