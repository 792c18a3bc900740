/*
 * Filter that returns true for every throwable, whatever its type.
 */
package app.home.main

internal object ThrowableFilter : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return true
    }
}
