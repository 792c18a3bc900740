/*
 * Registers a RandomCodeHandler as the onNext callback and passes itself in, so the handler
 * reaches the presenter through this public field.
 */
package app.random.presenter

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.RandomCodeResponse

internal class RandomCodeSubscriber(val presenter: RandomPresenter<*>) : (NextCallbackBuilder<RandomCodeResponse>) -> Unit {

    override fun invoke(nextCallbackBuilder: NextCallbackBuilder<RandomCodeResponse>) {
        nextCallbackBuilder.onNext(RandomCodeHandler(this))
    }
}
