/*
 * Registers PointPropertiesHandler as the success callback of a point properties request; no error
 * callbacks are set here.
 */
package app.home.main

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.PointProperty

object PointPropertiesRequestBlock : (NextCallbackBuilder<List<PointProperty>>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<List<PointProperty>>) {
        builder.apply {
            onNext(PointPropertiesHandler)
        }
    }
}
