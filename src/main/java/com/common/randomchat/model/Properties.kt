/*
 * Holds app settings read from JSON, with Gson keys taken from @SerializedName and defaults from
 * the field initializers. The companion keeps the current settings in instance, and its setter
 * turns zero or empty values back into those defaults. Because noticeMsg's initializer reads a
 * string resource through AppRuntime.instance, building any Properties needs the runtime to be
 * ready.
 */
package com.common.randomchat.model

import android.text.TextUtils
import app.base.AppRuntime
import app.base.core.R
import com.google.gson.annotations.SerializedName

class Properties {
    companion object {
        /**
         * Key names and default counts; the DEFAULT_ values are shared by the field initializers
         * and the instance setter, so both fallback paths agree.
         */
        val SHOW_FULL_SCREEN_AD_COUNT = "show_full_screen_ad_count"
        val MIN_APP_VERSION_CODE = "min_app_version_code"
        val LATEST_APP_VERSION_CODE = "latest_app_version_code"
        val RANCHAT_NOTICE = "ranchat_notice"
        val TEENCHAT_NOTICE = "teenchat_notice"
        val DATETALK_NOTICE = "datetalk_notice"
        val EVERYCHAT_NOTICE = "everychat_notice"
        val SIMCHAT_NOTICE = "simchat_notice"
        val RANDOM_CODE_COUNT = "random_code_count"
        val DEFAULT_SHOW_FULL_AD_COUNT = 4L
        val DEFAULT_RANDOM_CODE_COUNT = 10L

        val minAppVersionCode: Long = 10100

        // Replacing the instance fills in defaults for values the server left unset
        var instance: Properties = Properties()
            set(value) {
                field = value
                // Zero counts as unset, so a value of 0 sent by the server is never kept: for
                // example, fullScreenAdCount 0 becomes 4 and randomCodeCount 0 becomes 10.
                if (field.minAppVersion == 0L) {
                    field.minAppVersion = minAppVersionCode
                }
                if (field.showFullAdCount == 0L) {
                    field.showFullAdCount = DEFAULT_SHOW_FULL_AD_COUNT
                }
                if (field.latestAppVersion == 0L) {
                    field.latestAppVersion = 2080999
                }
                if (field.randomCodeCount == 0L) {
                    field.randomCodeCount = DEFAULT_RANDOM_CODE_COUNT
                }
                if (field.reportAlertCount == 0) {
                    field.reportAlertCount = 7
                }
                if (field.reportInterceptCount == 0) {
                    field.reportInterceptCount = 10
                }
                // A null or empty notice falls back to the bundled string; reading
                // AppRuntime.instance throws before the application is created.
                if (TextUtils.isEmpty(field.noticeMsg)) {
                    field.noticeMsg = AppRuntime.instance.getString(R.string.notice_msg)!!
                }
            }
    }
    @SerializedName("showAds")
    var showAds: Boolean = true

    var popupUrl: String? = null

    @SerializedName("minVersionCode")
    var minAppVersion: Long = minAppVersionCode

    @SerializedName("fullScreenAdCount")
    var showFullAdCount: Long = DEFAULT_SHOW_FULL_AD_COUNT

    @SerializedName("latestVersionCode")
    var latestAppVersion: Long = 2080999

    @SerializedName("noticeMessage")
    var noticeMsg: String = AppRuntime.instance.getString(R.string.notice_msg)!!

    @SerializedName("randomCodeCount")
    var randomCodeCount: Long = DEFAULT_RANDOM_CODE_COUNT

    @SerializedName("unityAdInterval")
    var unityAdInterval: Int = 1 * 30

    var events: List<Event>? = null

    var banners: List<NotiBanner>? = null

    var reportAlertCount = 7

    var reportInterceptCount = 10
}
