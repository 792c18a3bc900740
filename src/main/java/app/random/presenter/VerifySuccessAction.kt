/*
 * When the bot check completes, marks the presenter's view verified if one is attached.
 */
package app.random.presenter

internal class VerifySuccessAction(private val parent: BotCheckSubscriber) : () -> Unit {

    override fun invoke() {
        parent.presenter.view?.setVerified(true)
    }
}
