package com.common.randomchat.api

import app.base.AppRuntime
import app.base2.AppConfig
import app.pref.AppPreferences
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates one MatchAPIService on first use and keeps it. The getters below re-read AppContext and
 * AppPreferences on every access.
 */
object MatchApiProvider {
    private val multipartContentType = "multipart/form-data"

    /**
     * Returns chatRoomInfo's color as text, or "0" when there is no chatRoomInfo.
     */
    internal fun getAppVersion(): String {
        return if (AppRuntime.getComponent() != null) {
            AppRuntime.getComponent()?.getColor().toString()
        } else {
            "0"
        }
    }

    internal val deviceId: String
        get() = AppPreferences.token.orEmpty()

    internal val userId: String
        get() = AppPreferences.user?.userId.orEmpty()

    internal val accessToken: String
        get() = AppRuntime.getComponent()?.getName().orEmpty()

    private var serviceInstance: MatchAPIService? = null
    private val accessTokenInterceptor = ClientInfoInterceptor
    private val sessionInterceptor = PlatformInterceptor
    private val localeInterceptor = LocaleInterceptor2
    private val channelInterceptor = LocaleInterceptor
    private val deviceInfoInterceptor = AppVersionInterceptor
    private val tokenInterceptor = ClientKeyInterceptor
    private val userIdInterceptor = AppVersionInterceptor2
    private val appBuildInterceptor = SessionHeaderInterceptor
    private val appVersionInterceptor = PlatformInterceptor2
    private val platformInterceptor = DeviceIdInterceptor

    /**
     * Creation is locked on this object, so concurrent first calls still build one instance. It is
     * never replaced, so later chatRoomInfo changes don't alter its base URL.
     */
    val service: MatchAPIService
        get() = synchronized(this) {
            if (this.serviceInstance == null) {
                this.createService()
            }

            this.serviceInstance!!
        }

    private fun createService() {
        val builder = OkHttpClient.Builder()
            .addInterceptor(this.accessTokenInterceptor)
            .addInterceptor(this.localeInterceptor)
            .addInterceptor(this.channelInterceptor)
            .addInterceptor(this.sessionInterceptor)
            .addInterceptor(this.deviceInfoInterceptor)
            .addInterceptor(this.tokenInterceptor)
            .addInterceptor(this.userIdInterceptor)
            .addInterceptor(this.appBuildInterceptor)
            .addInterceptor(this.appVersionInterceptor)
            .addInterceptor(this.platformInterceptor)
            .addInterceptor(LogInterceptor("API"))

        var baseUrl = AppConfig.matchBaseUrl
        // A non-null chatRoomInfo.friendId overrides AppConfig.matchBaseUrl.
        if (AppRuntime.getComponent() != null && AppRuntime.getComponent()?.getFriendId() != null) {
            baseUrl = AppRuntime.getComponent()?.getFriendId() ?: ""
        }

        val gson = GsonBuilder().setLenient().create()

        // Retrofit throws if the base URL is invalid or lacks a trailing "/". createAsync sends
        // calls through OkHttp's async enqueue instead of blocking the subscribing thread.
        this.serviceInstance =
            Retrofit.Builder().client(builder.build()).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
                .create<MatchAPIService>(MatchAPIService::class.java)
    }


}
