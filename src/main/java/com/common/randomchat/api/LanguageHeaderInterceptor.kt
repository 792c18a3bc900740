/*
 * Single-instance OkHttp interceptor that rebuilds each request with the language header and
 * forwards it. An IOException from later interceptors or the network is not caught here, as the
 * @Throws declaration records for Java callers.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class LanguageHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // languageKey carries DeviceInfo.languageCode, read on every request, so a locale change
        // applies without rebuilding the client.
        request.header(AppConfig.languageKey, DeviceInfo.languageCode)
        return chain.proceed(request.build())
    }

    companion object {

        val instance = LanguageHeaderInterceptor()
    }
}
