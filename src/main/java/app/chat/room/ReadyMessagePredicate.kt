/*
 * Filter for change notices that accepts every notice unconditionally.
 */
package app.chat.room

import app.chat.model.ChangeNotice
import io.reactivex.functions.Predicate

internal object ReadyMessagePredicate : Predicate<ChangeNotice> {
    override fun test(message: ChangeNotice): Boolean {
        return true
    }
}
