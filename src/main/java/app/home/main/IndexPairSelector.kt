/*
 * Combining function that ignores the Long key and returns the index as given: (5L, 2) gives 2.
 */
package app.home.main

import io.reactivex.functions.BiFunction

internal object IndexPairSelector : BiFunction<Long, Int, Int> {
    override fun apply(key: Long, index: Int): Int {
        return pickIndex(key, index)
    }

    private fun pickIndex(key: Long, index: Int): Int {
        return index
    }
}
