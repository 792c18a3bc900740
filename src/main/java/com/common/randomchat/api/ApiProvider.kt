/*
 * Builds and caches one Retrofit APIService whose OkHttp client puts identifying headers on every
 * request, and supplies values that some of those interceptors read. The service getter creates
 * the client on first use; the base URL comes from AppConfig unless the runtime component gives
 * one. The user and device getters read preferences and the component on each access, so the
 * headers follow the current user and device.
 */
package com.common.randomchat.api

import app.base.AppRuntime
import app.base2.AppConfig
import app.pref.AppPreferences
import com.google.gson.GsonBuilder
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiProvider {

    private var multipartContentType = "multipart/form-data"

    /**
     * ClientTypeHeaderInterceptor reads this on every request. It gives the component's client type as
     * text, else "0".
     */
    internal fun getClientType(): String {
        return if (AppRuntime.getComponent() != null) {
            AppRuntime.getComponent()?.getClientType().toString()
        } else {
            "0"
        }
    }

    /**
     * Read on each access, so a login or logout shows in the next request; empty when no user is
     * stored.
     */
    internal val userId: String
        get() = AppPreferences.user?.userId.orEmpty()

    internal val deviceId: String
        get() = AppRuntime.getComponent()?.getDeviceId().orEmpty()

    private var serviceInstance: APIService? = null
    private val userAgentInterceptor = UserAgentHeaderInterceptor.instance
    private val uuidInterceptor = UuidHeaderInterceptor.instance
    private val clientTypeInterceptor = ClientTypeHeaderInterceptor.instance
    private val pushTokenInterceptor = PushTokenHeaderInterceptor.instance
    private val userIdInterceptor = UserIdHeaderInterceptor.instance
    private val appBuildInterceptor = AppBuildHeaderInterceptor.instance
    private val installerInterceptor = InstallerHeaderInterceptor.instance
    private val rootedInterceptor = RootedHeaderInterceptor.instance
    private val platformInterceptor = PlatformHeaderInterceptor.instance
    private val languageInterceptor = LanguageHeaderInterceptor.instance

    /**
     * The check and the creation share one lock on ApiProvider, so two threads asking at once get
     * the same service.
     */
    val service: APIService
        get() = synchronized(this) {
            if (this.serviceInstance == null) {
                this.createService()
            }

            // If createService throws, nothing is cached and the next access tries again.
            this.serviceInstance!!
        }

    private fun createService() {
        // OkHttp runs application interceptors in the order they are added, so LogInterceptor,
        // added last, receives the request with all the headers above already set.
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

        var baseUrl = AppConfig.apiBaseUrl
        // A non-null component.apiBaseUrl overrides AppConfig.apiBaseUrl. Retrofit throws if the
        // chosen URL is invalid or lacks a trailing "/".
        if (AppRuntime.getComponent() != null && AppRuntime.getComponent()?.getApiBaseUrl() != null) {
            baseUrl = AppRuntime.getComponent()?.getApiBaseUrl() ?: ""
        }

        // Lenient parsing lets the converter accept JSON that strict Gson rejects, such as
        // unquoted names.
        val gson = GsonBuilder().setLenient().create()
        // createAsync sends each call through OkHttp's asynchronous enqueue, so subscribing does
        // not block the caller's thread.
        this.serviceInstance =
            Retrofit.Builder().client(builder.build()).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
                .create<APIService>(APIService::class.java)
    }

    /**
     * The part carries the file's own name as its filename; the file's contents are read when the
     * request body is written, not here.
     */
    fun createFilePart(partName: String, file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody(multipartContentType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }
}
