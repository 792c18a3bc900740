/*
 * Supplies a save-points callback that registers a SavePointHandler, built with this callback, as
 * the builder's onNext handler.
 */
package app.home.main

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.SavePointResponse

internal class SavePointCallback(val presenter: HomePresenter<*>) : (NextCallbackBuilder<SavePointResponse>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<SavePointResponse>) {
        builder.onNext(SavePointHandler(this))
    }
}
