/*
 * Single-instance OkHttp interceptor that attaches the push token header. orEmpty turns a null
 * DeviceInfo.token into an empty value, so header() never receives null and the header is still
 * sent before a token exists.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class PushTokenHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // tokenKey is paired with DeviceInfo.token, which is read again for each outgoing
        // request.
        request.header(AppConfig.tokenKey, DeviceInfo.token.orEmpty())
        return chain.proceed(request.build())
    }

    companion object {

        val instance: PushTokenHeaderInterceptor = PushTokenHeaderInterceptor()
    }
}
