/*
 * When the send throws, the presenter's view marks the session message as not sent; returns true.
 */
package app.chat.room

internal class SendThrowableHandlerAlt(private val owner: SendMessageConfigurerAlt) : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean {
        owner.chatSession.presenter.view?.onMessageSent(owner.chatSession.message, false)
        return true
    }
}
