/*
 * Sets up the callbacks for an attendance request: the result is shown, its total becomes the
 * current user's point, that user is saved to preferences and the point display is refreshed. Both
 * kinds of error are ignored.
 */
package app.home.main

import app.pref.AppPreferences
import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.AttendanceEvent

class AttendanceRequestBlock(private val home : HomePresenter<*>) : (NextCallbackBuilder<AttendanceEvent>) -> Unit {
    override fun invoke(builder: NextCallbackBuilder<AttendanceEvent>) {
        builder.apply {
            onNext {
                home.view?.showAttendance(it)
                HomePresenter.getUser(home)?.point = it.totalPoint
                HomePresenter.getUser(home)?.let { user -> AppPreferences.user = user }
                home.view?.updatePoint()
            }
            onApiError(IgnoreApiErrorHandler)
            onThrowable(IgnoreThrowableHandler)
        }
    }
}
