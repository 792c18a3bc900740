/*
 * An error consumer that drops every error, so an Rx subscription using it reports nothing.
 */
package app.match.presenter

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
