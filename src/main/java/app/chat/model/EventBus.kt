/*
 * Process-wide publish/subscribe hub: post pushes any object into one relay, and observe narrows
 * that stream to a single class.
 */
package app.chat.model

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

object EventBus {

    /**
     * A PublishRelay replays nothing, so subscribers only see events posted after they subscribe.
     */
    private val relay = PublishRelay.create<Any>()

    fun post(event: Any) {
        relay.accept(event)
    }

    fun <T> observe(type: Class<T>): Observable<T> {
        // hide stops callers from casting back to the relay, and ofType also passes subclasses of
        // type.
        return relay.hide().ofType(type)
    }
}
