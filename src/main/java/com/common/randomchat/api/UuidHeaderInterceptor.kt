/*
 * OkHttp interceptor that reads ApiProvider.deviceId when each call is made, adds it as the device
 * id header and forwards the rebuilt request. The constructor is private, so only the companion
 * instance exists.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class UuidHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // uuidKey takes ApiProvider.deviceId, which is component.deviceId, or empty when either
        // is null.
        request.header(AppConfig.uuidKey, ApiProvider.deviceId)
        return chain.proceed(request.build())
    }

    companion object {

        val instance: UuidHeaderInterceptor = UuidHeaderInterceptor()
    }
}
