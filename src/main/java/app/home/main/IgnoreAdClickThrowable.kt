/*
 * Fits anywhere a (Throwable) -> Boolean is expected, and never examines its argument.
 */
package app.home.main

/**
 * Throwable filter that returns true for every throwable; used for ad clicks.
 */
internal object IgnoreAdClickThrowable : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return true
    }
}
