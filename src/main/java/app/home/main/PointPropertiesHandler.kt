/*
 * Stores a received point property list in the shared PointProperties instance, then posts a
 * PointPropertiesEvent so subscribers can read the new list.
 */
package app.home.main

import app.chat.model.EventBus
import app.chat.model.PointPropertiesEvent
import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty

object PointPropertiesHandler : (List<PointProperty>) -> Unit {
    override fun invoke(pointProperties: List<PointProperty>) {
        PointProperties.instance.setPointPropertiesList(pointProperties)
        EventBus.post(PointPropertiesEvent())
    }
}
