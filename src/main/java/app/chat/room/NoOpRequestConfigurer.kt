/*
 * Supplies a configurer that registers NoOpAction2, which does nothing, as the completion handler.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

object NoOpRequestConfigurer : Function1<CompleteCallbackBuilder, Unit> {
    override fun invoke(it: CompleteCallbackBuilder) {
        it.onComplete(NoOpAction2)
    }
}
