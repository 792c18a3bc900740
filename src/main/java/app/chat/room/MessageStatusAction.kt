/*
 * Marks the session message as sent on the presenter's view, if one is attached.
 */
package app.chat.room

internal class MessageStatusAction(private val owner: SendMessageConfigurerAlt) : () -> Unit {
    override fun invoke() {
        owner.chatSession.presenter.view?.onMessageSent(owner.chatSession.message, true)
    }
}
