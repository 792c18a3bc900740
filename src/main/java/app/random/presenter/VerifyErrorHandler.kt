/*
 * When the bot check throws, marks any attached view unverified and returns true.
 */
package app.random.presenter

internal class VerifyErrorHandler(private val parent: BotCheckSubscriber) : (Throwable) -> Boolean {

    override fun invoke(throwable: Throwable): Boolean {
        parent.presenter.view?.setVerified(false)
        return true
    }
}
