/*
 * Tells the view that the owner's message was sent successfully.
 */
package app.chat.room

internal class MessageSentStatusAction(private val owner: SendMessageConfigurerRetry) : () -> Unit {
    override fun invoke() {
        owner.chatSession.view?.onMessageSent(owner.message, true)
    }
}
