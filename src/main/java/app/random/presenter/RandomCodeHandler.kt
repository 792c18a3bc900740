/*
 * Shows or hides the random code on the presenter's view for each response it receives.
 */
package app.random.presenter

import com.common.randomchat.model.RandomCodeResponse

internal class RandomCodeHandler(private val parent: RandomCodeSubscriber) : (RandomCodeResponse) -> Unit {

    override fun invoke(response: RandomCodeResponse) {
        // Once the view is detached, the response is ignored.
        if (parent.presenter.view == null) return
        // The flag is nullable, so both null and false hide the code.
        if (response.showRandomCode == true) {
            parent.presenter.view?.showRandomCode()
        } else {
            parent.presenter.view?.hideRandomCode()
        }
    }
}
