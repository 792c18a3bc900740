/*
 * Reports a successful send of the holder's message to the session's ChatView, when that view is
 * non-null.
 */
package app.chat.room

class SuccessCallbackAction(private val holder: SendMessageConfigurer) : Function0<Unit> {
    fun notifySuccess() {
        val view = holder.chatSession.view as ChatView?
        view?.onMessageSent(holder.message, true)
    }

    override fun invoke() {
        notifySuccess()
    }
}
