/*
 * Runs random-chat matching. selectGender stores the choice, sends a connect request and updates
 * the view, while quit and retry send a leave request. bindLifecycle turns EventBus partner-room
 * and match-end events into view calls. Server results are observed on the main thread and reach
 * the view only while one is attached. A connect counter in AppPreferences, raised on each
 * selection and lowered by cancelMatch, decides when the point warning shows.
 */
package app.match.presenter

import android.app.Activity
import app.base.AppRuntime
import app.base2.BaseActivity
import app.chat.model.EventBus
import app.chat.model.LeaveMatchEvent
import app.chat.model.MatchEndEvent
import app.chat.model.PartnerChatRoom
import app.platform.Platform
import app.presenter.base.BaseMvpPresenter
import app.pref.AppPreferences
import app.util.DeviceInfo
import com.common.randomchat.api.MatchApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.Gender
import com.common.randomchat.model.UserInfo
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class MatchPresenter<V : MatchChildView>(private val activity : Activity) : BaseMvpPresenter<V>(), MatchView<V> {

    companion object

    /**
     * Null until the first selectGender; retryMatch and match end compare it with Anyone to choose
     * the animation.
     */
    private var selectedGender: Gender? = null
    private var isMatching : Boolean = false

    private fun requestMatch(gender : Gender){
        val deviceId = DeviceInfo.getDeviceId(AppRuntime.instance)!!
        val user = AppPreferences.user
        // When no user is stored, Anyone is used as the caller's own gender.
        val myGender = user?.gender ?: Gender.Anyone

        // A blocked user is not sent to the server; only a delayed connect request is posted
        if (user != null && user.blocked) {
            // Fires once after four seconds on the main thread, where ConnectEventSubscriber posts
            // the connect request; timer errors are dropped.
            Observable.timer(4L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ConnectEventSubscriber, IgnoreErrorConsumer).bind()
            return
        }

        // Sends the device id, platform value, a fixed number, locale, own gender and wanted
        // gender.
        connect(
                UserInfo(deviceId, Platform.Android.value, 2080999, DeviceInfo.userLocale, myGender, gender),
                gender)
    }

    private fun showConnectFailed(gender: Gender) {
        view ?: return
        view?.showMatching(false, gender == Gender.Anyone)
        view?.showGenderSelected(gender, false)
    }

    private fun checkConnectCount() {
        // Devices for which isKorean is true keep no count and never see the warning.
        if (DeviceInfo.isKorean()) return
        var connectCount = AppPreferences.connectCount
        // Every tenth connection shows the point warning
        if (connectCount != 0 && connectCount % 10 == 0) {
            view?.showPointWarning()
        }
        // The check uses the count from before this increment: a stored 10 shows the warning and
        // saves 11, while a stored 0 only saves 1.
        connectCount += 1
        AppPreferences.connectCount = connectCount
    }

    override fun retryMatch() {
        // The leave request and LeaveMatchEvent go out even when no view is attached; only the
        // view updates are skipped.
        quitMatch()
        view ?: return
        view?.showMatching(false, selectedGender == Gender.Anyone)
        view?.showMatchEnd()
    }

    override fun quitMatch() {
        val deviceId = DeviceInfo.getDeviceId(AppRuntime.instance)!!
        // The event is posted before the leave request is sent, and both genders are sent as
        // Anyone.
        EventBus.post(LeaveMatchEvent())
        leaveMatch(UserInfo(
                deviceId,
                Platform.Android.value,
                2080999,
                DeviceInfo.userLocale,
                Gender.Anyone,
                Gender.Anyone))
    }

    fun leaveMatch(userInfo: UserInfo) {
        MatchApiProvider.service
                .leave(userInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi {
                    onComplete {

                    }
                }
    }

    override fun cancelMatch() {
        // Takes back one from the count that checkConnectCount raised.
        AppPreferences.connectCount = AppPreferences.connectCount - 1
    }

    override fun onBackPressed() {
        if (isMatching) {
            quitMatch()
        }
    }

    override fun setMatching(matching: Boolean) {
        this.isMatching = matching
    }

    override fun bindLifecycle(activity : BaseActivity) {
        // Both subscriptions end at the activity's DESTROY. Each call adds another pair, so call
        // this once per activity.
        EventBus.observe(PartnerChatRoom::class.java)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    view?.apply {
                        onLoadingResult(-1)
                    }
                }, CrashReportConsumer)
        EventBus.observe(MatchEndEvent::class.java)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    view?.apply {
                        showMatching(false, selectedGender == Gender.Anyone)
                        showMatchEnd()
                    }
                }, ErrorReportConsumer)
    }

    override fun selectGender(gender: Gender) {
        // Set first so requestMatch and the Anyone check below use the new choice.
        selectedGender = gender
        requestMatch(gender)

        // Connect results are delivered through the main-thread scheduler, so a failure's
        // showMatching(false) arrives after this true.
        view?.showMatching(true, selectedGender == Gender.Anyone)

        checkConnectCount()
    }

    private fun connect(userInfo: UserInfo, gender: Gender) {
        MatchApiProvider.service
                .connect(userInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi {
                    onComplete {
                        // Success animates the chosen gender into place; either kind of error
                        // reverts it through showConnectFailed.
                        view?.showGenderSelected(gender, true)
                    }
                    onApiError {
                        showConnectFailed(gender)
                        true
                    }
                    onThrowable {
                        showConnectFailed(gender)
                        true
                    }
                }
    }
}
