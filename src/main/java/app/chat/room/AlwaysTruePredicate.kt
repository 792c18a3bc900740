/*
 * Throwable predicate that accepts every error passed to it by returning true.
 */
package app.chat.room

object AlwaysTruePredicate : (Throwable) -> Boolean {

    override fun invoke(p1: Throwable): Boolean {
        return true
    }
}
