/*
 * Logs each activity lifecycle event to Crashlytics. It passes resume and pause to AppRuntime as
 * foreground true or false; other events change nothing.
 */
package app.base2

import android.util.Log
import app.base.AppRuntime
import com.crashlytics.android.Crashlytics
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.functions.Consumer

internal class ResumePauseConsumer(private val target: BaseActivity) : Consumer<ActivityEvent> {
    override fun accept(event: ActivityEvent) {
        Crashlytics.log(Log.DEBUG, "Lifecycle", "${target.tag} $event")
        if (event == ActivityEvent.RESUME || event == ActivityEvent.PAUSE) {
            AppRuntime.instance.setForeground(event == ActivityEvent.RESUME)
        }
    }
}
