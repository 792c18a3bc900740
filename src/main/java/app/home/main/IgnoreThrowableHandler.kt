/*
 * A throwable callback that does nothing and returns true for every throwable.
 */
package app.home.main

object IgnoreThrowableHandler : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return true
    }
}
