/*
 * Interceptor for match requests that sets the app version header to a fixed literal. Unlike the
 * other headers, this value never varies between requests.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

object MatchAppBuildInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // header() replaces any existing value under this key instead of adding a second one.
        requestBuilder.header(AppConfig.appVersionKey, 2080999.toString())
        return chain.proceed(requestBuilder.build())
    }
}
