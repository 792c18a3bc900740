/*
 * Internal singleton that sets the AppConfig user agent on each match request. It replaces any
 * value already present under userAgentKey.
 */
package com.common.randomchat.api

import app.base2.AppConfig

import okhttp3.Interceptor
import okhttp3.Response

internal object MatchUserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().newBuilder().apply {
            // AppConfig.userAgent is read on each request, not stored in the object.
            header(AppConfig.userAgentKey, AppConfig.userAgent)
        }.let {
            chain.proceed(it.build())
        }
}
