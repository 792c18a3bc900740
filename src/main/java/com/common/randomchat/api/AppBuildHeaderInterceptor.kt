/*
 * Interceptor that puts a fixed build-number header on each request; one shared instance is kept
 * in the companion.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class AppBuildHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // header() replaces any existing value for this name rather than adding a second one.
        request.header(AppConfig.appVersionKey, 2080999.toString())
        return chain.proceed(request.build())
    }

    companion object {

        val instance: AppBuildHeaderInterceptor = AppBuildHeaderInterceptor()
    }
}
