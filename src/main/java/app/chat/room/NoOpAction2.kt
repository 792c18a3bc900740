/*
 * Provides a shared zero-argument action whose invocation does nothing.
 */
package app.chat.room

object NoOpAction2 : Function0<Unit> {
    fun doNothing() {
        // No-op
    }

    override fun invoke() {
        doNothing()
    }
}
