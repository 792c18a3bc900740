/*
 * Zero-argument callback whose body is empty, so invoking it does nothing.
 */
package app.home.main

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
    }
}
