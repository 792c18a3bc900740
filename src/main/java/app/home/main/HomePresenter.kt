/*
 * Drives the home screen's server calls: login by registration token, loading of user and
 * properties, point sync and consumption, attendance checks and ad-click reporting. Each request
 * is observed on the Android main thread and given a callback object that configures its handlers,
 * and some of these objects receive this presenter so they can call back into it. Persistent state
 * such as tokens, points, entry counters and the user lives in AppPreferences. The presenter
 * itself caches the device id, the last login token and the user. The companion accessors let code
 * outside the class read and replace that user and run the event check.
 */
package app.home.main

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.base.AppRuntime
import app.base2.AppConfig
import app.chat.model.EventBus
import app.chat.model.TokenHolder
import app.presenter.base.BaseMvpPresenter
import app.pref.AppPreferences
import app.util.DeviceInfo
import app.util.MediaStorage
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.ClientInfo
import com.common.randomchat.model.Event
import com.common.randomchat.model.Gender
import com.common.randomchat.model.GetUser
import com.common.randomchat.model.PointInfo
import com.common.randomchat.model.Properties
import com.common.randomchat.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class HomePresenter<V : MainView> : BaseMvpPresenter<V>(), ViewContract<V> {
    /**
     * Resolved once at construction from the application instance; startLogin reuses it for every
     * user request.
     */
    private val deviceId: String?
    private var lastToken: String? = null
    /**
     * Seeded from preferences at construction; startLogin reloads it from preferences only while
     * it is still null.
     */
    private var user: User? = AppPreferences.user

    init {
        deviceId = DeviceInfo.getDeviceId(AppRuntime.instance)
    }

    private fun fetchAttendance() {
        // With no view attached, no attendance request is sent.
        if (view == null) {
            return
        }
        val timezoneId = TimeZone.getDefault().id
        ApiProvider.service.getAttendance(timezoneId).observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = AttendanceRequestBlock(this))
    }

    private fun checkEvents() {
        val events = Properties.instance.events
        // Attendance is requested once for each Attendance-typed event, so two such events mean
        // two requests, while a null or empty list means none.
        if (events != null && events.size != 0) {
            for (event in events) {
                if (event != null && event.type != null && event.type === Event.EventType.Attendance) {
                    fetchAttendance()
                }
            }
        }
    }

    fun onResume() {
        val pointNeeded = AppPreferences.needConsumePoint
        // A positive pending amount is consumed first, and its completion action zeroes the amount
        // and fetches the user, so the user is refetched on either path.
        if (pointNeeded > 0) {
            consumePoints(pointNeeded)
        } else {
            fetchUser()
        }
        // The secure key is requested on every resume, whichever branch ran.
        fetchSecureKey()
    }

    fun fetchPointProperties() {
        ApiProvider.service.getPointProperties().observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = PointPropertiesRequestBlock)
    }

    fun fetchSecureKey() {
        ApiProvider.service.getSecureKey().observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = SecureKeyRequestBlock)
    }

    fun fetchUser() {
        ApiProvider.service.getUser().observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = UserSaveRequestBlock(this))
    }

    fun getDeviceId(): String? {
        return deviceId
    }

    fun sendPoints() {
        val pointAmount = AppPreferences.point
        // Nothing is sent when the stored point amount is zero.
        if (pointAmount == 0) {
            return
        }
        val info = PointInfo(pointAmount, PointInfo.ALL)
        ApiProvider.service.sendPointInfo(info).observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = SavePointCallback(this))
    }

    fun handleIntent(intent: Intent?) {
        if (view == null) {
            return
        }
        var currentCount = AppPreferences.enterAppCount
        val now = System.currentTimeMillis()
        var isReviewDue = false
        // A review is due only after more than seven days have passed since the stored review
        // time.
        if (now - AppPreferences.reviewTime > TimeUnit.DAYS.toMillis(7L)) {
            isReviewDue = true
        }
        // A non-empty noti_msg extra takes precedence: the notice is shown, and the rate dialog is
        // not considered on that call.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("noti_msg"))) {
            view?.showNotice(intent.getStringExtra("noti_msg"))
        } else if (currentCount != 0 && currentCount % reviewInterval == 0 && !AppPreferences.hadBeenToReview && isReviewDue) {
            AppPreferences.reviewTime = System.currentTimeMillis()
            view?.showRateDialog()
        }
        // Every call made with a view attached raises the entry count by one and clears media
        // storage, whichever branch ran.
        AppPreferences.enterAppCount = currentCount + 1
        MediaStorage.instance.clearAll()
    }

    fun loadUser(activity: Activity, registrationToken: String, deviceId: String?, systemLanguage: String, gender: Gender) {
        val getUser = GetUser(registrationToken, deviceId, systemLanguage, gender.value, AppConfig.apiVersion)
        ApiProvider.service.getUser(getUser).observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = UserRequestBlock(this))
    }

    private fun consumePoints(points: Int) {
        ApiProvider.service.consumePoint(points).observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = ConsumePointHandlers(this))
    }

    fun loadProperties(activity: Activity, clientInfo: ClientInfo) {
        ApiProvider.service.getProperties(clientInfo.clientType, clientInfo.locale).observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = PropertiesRequestBlock(this))
    }

    fun startLogin(activity: Activity, isForce: Boolean, registrationToken: String) {
        // Login runs once per presenter unless forced: the first call sets lastToken, and later
        // unforced calls do nothing.
        if (isForce || lastToken == null) {
            lastToken = registrationToken
            AppPreferences.token = registrationToken
            // The token is stored and posted on the event bus before the user request starts.
            EventBus.post(TokenHolder(registrationToken))
            if (user == null) {
                user = AppPreferences.user
            }
            // With no cached user, Gender.Anyone is sent.
            val currentGender = user?.gender ?: Gender.Anyone
            loadUser(activity, registrationToken, getDeviceId(), DeviceInfo.systemLanguage, currentGender)
        }
    }

    fun reportAdClick(adId: Long) {
        // An id of -1 sends no request.
        if (adId == -1L) {
            return
        }
        ApiProvider.service.clickAd(adId).observeOn(AndroidSchedulers.mainThread()).subscribeApi(init = HandlerRegistrar)
    }

    companion object {
        /**
         * These accessors let code outside the class run the private event check and read or
         * replace the cached user.
         */
        fun checkEventsFor(presenter: HomePresenter<*>) { presenter.checkEvents() }

        fun getUser(presenter: HomePresenter<*>): User? { return presenter.user }

        fun setUser(presenter: HomePresenter<*>, user: User?) { presenter.user = user }

        /**
         * Spacing of the review prompt in app entries, read by handleIntent.
         */
        private var reviewInterval = 6
    }
}
