/*
 * Throwable callback that returns true for every throwable it receives.
 */
package app.random.presenter

internal object TrueThrowablePredicate : (Throwable) -> Boolean {

    override fun invoke(throwable: Throwable): Boolean {
        return true
    }
}
