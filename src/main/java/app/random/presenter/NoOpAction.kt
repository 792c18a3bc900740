/*
 * Callback that does nothing; BotCheckConfigurer passes it as the completion handler.
 */
package app.random.presenter

internal object NoOpAction : () -> Unit {

    override fun invoke() {
        // No operation
    }
}
