/*
 * A property delegate: every assignment, even to an equal value, re-shows the owner's topic picker
 * with its current topicList.
 */
package app.openchat

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ValueChangeObserver(
    private val initialValue: Any?,
    newValue: Any?,
    private val owner: AddOpenChatActivity2
) : ObservableProperty<Any?>(newValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        owner.showTopicPicker(owner.topicList)
    }
}
