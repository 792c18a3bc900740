/*
 * Builds and caches one Retrofit MatchAPIService for the match server, using Match-specific header
 * interceptors in the same order as ApiProvider. The base URL comes from AppConfig unless the
 * runtime component supplies one, and it stays fixed once the service exists. The getters here
 * read preferences and the component on each access, so their values follow the current user and
 * device.
 */
package com.common.randomchat.api

import app.base.AppRuntime
import app.base2.AppConfig
import app.pref.AppPreferences
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object MatchApiProvider {
    private val multipartContentType = "multipart/form-data"

    /**
     * Returns the component's client type as text, or "0" when there is no component.
     */
    internal fun getClientType(): String {
        return if (AppRuntime.getComponent() != null) {
            // getComponent() is called again here; if that call returns null, toString() produces
            // "null" rather than "0".
            AppRuntime.getComponent()?.getClientType().toString()
        } else {
            "0"
        }
    }

    /**
     * Empty when no token is stored; read anew on each access.
     */
    internal val pushToken: String
        get() = AppPreferences.token.orEmpty()

    /**
     * Empty when no user or user ID is stored.
     */
    internal val userId: String
        get() = AppPreferences.user?.userId.orEmpty()

    internal val deviceId: String
        get() = AppRuntime.getComponent()?.getDeviceId().orEmpty()

    /**
     * Set by createService and never cleared in this object.
     */
    private var serviceInstance: MatchAPIService? = null
    private val userAgentInterceptor = MatchUserAgentInterceptor
    private val uuidInterceptor = MatchUuidInterceptor
    private val clientTypeInterceptor = MatchClientTypeInterceptor
    private val pushTokenInterceptor = MatchPushTokenInterceptor
    private val userIdInterceptor = MatchUserIdInterceptor
    private val appBuildInterceptor = MatchAppBuildInterceptor
    private val installerInterceptor = MatchInstallerInterceptor
    private val rootedInterceptor = MatchRootedInterceptor
    private val platformInterceptor = MatchPlatformInterceptor
    private val languageInterceptor = MatchLanguageInterceptor

    /**
     * Creation is locked on this object, so concurrent first calls still build one instance. It is
     * never replaced, so later component changes don't alter its base URL.
     */
    val service: MatchAPIService
        get() = synchronized(this) {
            if (this.serviceInstance == null) {
                this.createService()
            }

            // createService assigns the field unless Retrofit throws; in that case nothing is
            // cached and the next call retries.
            this.serviceInstance!!
        }

    private fun createService() {
        // Interceptors run in the order added, so the logging interceptor sees the request after
        // every header has been set.
        val builder = OkHttpClient.Builder()
            .addInterceptor(this.userAgentInterceptor)
            .addInterceptor(this.clientTypeInterceptor)
            .addInterceptor(this.pushTokenInterceptor)
            .addInterceptor(this.uuidInterceptor)
            .addInterceptor(this.userIdInterceptor)
            .addInterceptor(this.appBuildInterceptor)
            .addInterceptor(this.installerInterceptor)
            .addInterceptor(this.rootedInterceptor)
            .addInterceptor(this.platformInterceptor)
            .addInterceptor(this.languageInterceptor)
            .addInterceptor(LogInterceptor("API"))

        var baseUrl = AppConfig.matchBaseUrl
        // A non-null component.matchBaseUrl overrides AppConfig.matchBaseUrl.
        if (AppRuntime.getComponent() != null && AppRuntime.getComponent()?.getMatchBaseUrl() != null) {
            // An empty string here makes Retrofit's baseUrl throw, so a null second read makes
            // service creation fail.
            baseUrl = AppRuntime.getComponent()?.getMatchBaseUrl() ?: ""
        }

        // Lenient Gson accepts responses that strict parsing rejects, such as unquoted names.
        val gson = GsonBuilder().setLenient().create()

        // createAsync uses OkHttp's asynchronous enqueue, so subscribing does not block the
        // calling thread.
        this.serviceInstance =
            Retrofit.Builder().client(builder.build()).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
                .create<MatchAPIService>(MatchAPIService::class.java)
    }


}
