/*
 * Records lifecycle-stream errors from BaseFragment in Crashlytics as non-fatal, wrapped in
 * FindBackPressureException.
 */
package app.base2

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object LifecycleErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Crashlytics.logException(FindBackPressureException(t))
    }
}
