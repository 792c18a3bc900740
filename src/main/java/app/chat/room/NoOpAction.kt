/*
 * Callback with no effect: invoking it does nothing and returns Unit.
 */
package app.chat.room

object NoOpAction : () -> Unit {

    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {}
}
