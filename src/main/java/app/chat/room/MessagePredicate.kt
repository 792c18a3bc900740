/*
 * Filter for change events that accepts every event, so none is dropped.
 */
package app.chat.room

import app.chat.model.ChangeEvent
import io.reactivex.functions.Predicate

internal object MessagePredicate : Predicate<ChangeEvent> {
    override fun test(message: ChangeEvent): Boolean {
        return true
    }
}
