/*
 * Supplies a shared configurer that registers NoOpAction as the completion handler on a
 * CompleteCallbackBuilder.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

object DefaultRequestConfigurer : Function1<CompleteCallbackBuilder, Unit> {
    fun configure(it: CompleteCallbackBuilder) {
        it.onComplete(NoOpAction)
    }

    override fun invoke(p1: CompleteCallbackBuilder) {
        configure(p1)
    }
}
