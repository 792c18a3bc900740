/*
 * Writes each lifecycle event of a BaseBindingFragment, with its class name, to the Crashlytics
 * log at debug level.
 */
package app.base2

import android.util.Log
import com.crashlytics.android.Crashlytics
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.functions.Consumer

internal class BindingFragmentLogConsumer(private val target: BaseBindingFragment<*>) :
    Consumer<FragmentEvent> {
    override fun accept(event: FragmentEvent) {
        Crashlytics.log(Log.DEBUG, "Lifecycle", "${target.tag} $event")
    }
}
