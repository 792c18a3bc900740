/*
 * On a thrown error, reports the message to the view as not sent.
 */
package app.chat.room

internal class SendErrorHandler(private val owner: SendMessageConfigurer) : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean {
        owner.chatSession.view?.onMessageSent(owner.message, false)
        return true
    }
}
