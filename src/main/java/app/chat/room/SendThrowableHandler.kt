/*
 * When the retry send throws, the view is told the message failed; returns true.
 */
package app.chat.room

internal class SendThrowableHandler(private val owner: SendMessageConfigurerRetry) : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean {
        owner.chatSession.view?.onMessageSent(owner.message, false)
        return true
    }
}
