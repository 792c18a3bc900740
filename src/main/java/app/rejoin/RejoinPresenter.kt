/*
 * Drives the splash screen and the first join for a user with no stored account. onStart ends the
 * splash right away when preferences already hold a user, and otherwise asks the view to build its
 * widgets. Each join method sends a user request keyed by the device id and system language, then
 * hands the main-thread result to a login or signup builder. formatRemaining turns a target time
 * into a localized wait text.
 */
package app.rejoin

import android.app.Activity
import app.base.StringIds
import app.base.AppRuntime
import app.base2.AppConfig
import app.pref.AppPreferences
import app.presenter.base.BaseMvpPresenter
import app.util.DeviceInfo
import com.common.randomchat.api.ApiProvider
import com.common.randomchat.api.subscribeApi
import com.common.randomchat.model.Gender
import com.common.randomchat.model.GetUser
import io.reactivex.android.schedulers.AndroidSchedulers

class RejoinPresenter<V : SplashView> : BaseMvpPresenter<V>(), SplashViewContract<V> {

    override fun onStart() {
        super.onStart()
        if (view == null) {
            return
        }
        // 회원 정보가 있으면 더 이상 진행하지 않는다
        if (AppPreferences.user != null) {
            view?.onSplashFinished()
            return
        }

        view?.initViews()
    }

    fun joinWithNickName(activity: Activity, gender: Gender, nickName: String) {
        val userId = DeviceInfo.getDeviceId(AppRuntime.instance)
        val language = DeviceInfo.systemLanguage

        // Same request as joinRandomChat plus the nickname, but the result goes to
        // LoginRequestBuilder instead of SignupRequestBuilder.
        ApiProvider.service
                .getUser(GetUser(null, userId, language, gender.value, nickName, AppConfig.apiVersion))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = LoginRequestBuilder(this))
    }

    fun joinRandomChat(activity: Activity, gender: Gender) {
        val userId = DeviceInfo.getDeviceId(AppRuntime.instance)
        val language = DeviceInfo.systemLanguage

        ApiProvider.service
                .getUser(GetUser(null, userId, language, gender.value, AppConfig.apiVersion))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeApi(init = SignupRequestBuilder(this))
    }

    /**
     * Picks the largest unit that fits and truncates the count: 90,000,000 ms left gives 1 day
     * with the singular text, 7,300,000 ms gives 2 hours, and 150,000 ms gives 2 minutes. Anything
     * under 120,000 ms, including zero or a negative value, gives the one-minute text.
     */
    internal fun formatRemaining(past: Long): String {
        val remaining = past - System.currentTimeMillis()
        if (remaining >= 86400000L) {
            val days = remaining / 86400000L
            return String.format(AppRuntime.instance.getString(
                    if (days == 1L) StringIds.sign_out_re_join_day else StringIds.sign_out_re_join_days), days)
        }
        if (remaining >= 3600000L) {
            val hours = remaining / 3600000L
            return String.format(AppRuntime.instance.getString(
                    if (hours == 1L) StringIds.sign_out_re_join_hour else StringIds.sign_out_re_join_hours), hours)
        }
        return if (remaining >= 120000L) {
            String.format(AppRuntime.instance.getString(StringIds.sign_out_re_join_mins), remaining / 60000L)
        } else {
            String.format(AppRuntime.instance.getString(StringIds.sign_out_re_join_min), 1)
        }
    }

}
