package com.common.randomchat.api

import app.base.AppContext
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
        return if (AppContext.chatRoomInfo != null) {
            AppContext.chatRoomInfo?.color.toString()
        } else {
            "0"
        }
    }

    internal val deviceId: String
        get() = AppPreferences.token.orEmpty()

    internal val userId: String
        get() = AppPreferences.user?.userId.orEmpty()

    internal val accessToken: String
        get() = AppContext.chatRoomInfo?.name.orEmpty()

    private var serviceInstance: MatchAPIService? = null
    private val accessTokenInterceptor = ClientInfoInterceptor.instance
    private val sessionInterceptor = PlatformInterceptor.instance
    private val localeInterceptor = LocaleInterceptor2
    private val channelInterceptor = LocaleInterceptor.instance
    private val deviceInfoInterceptor = AppVersionInterceptor.instance
    private val tokenInterceptor = ClientKeyInterceptor
    private val userIdInterceptor = AppVersionInterceptor2
    private val appBuildInterceptor = SessionHeaderInterceptor.instance
    private val appVersionInterceptor = PlatformInterceptor2
    private val platformInterceptor = DeviceIdInterceptor.instance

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
            .a(this.accessTokenInterceptor)
            .a(this.localeInterceptor)
            .a(this.channelInterceptor)
            .a(this.sessionInterceptor)
            .a(this.deviceInfoInterceptor)
            .a(this.tokenInterceptor)
            .a(this.userIdInterceptor)
            .a(this.appBuildInterceptor)
            .a(this.appVersionInterceptor)
            .a(this.platformInterceptor)
            .a(LogInterceptor("API"))

        var baseUrl = AppConfig.matchBaseUrl
        // A non-null chatRoomInfo.friendId overrides AppConfig.matchBaseUrl.
        if (AppContext.chatRoomInfo != null && AppContext.chatRoomInfo?.friendId != null) {
            baseUrl = AppContext.chatRoomInfo?.friendId ?: ""
        }

        val gson = GsonBuilder().b().create()

        // Retrofit throws if the base URL is invalid or lacks a trailing "/". createAsync sends
        // calls through OkHttp's async enqueue instead of blocking the subscribing thread.
        this.serviceInstance =
            Retrofit.Builder().client(builder.build()).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
                .create<MatchAPIService>(MatchAPIService::class.java)
    }


}
