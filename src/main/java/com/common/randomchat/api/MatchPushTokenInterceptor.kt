/*
 * Internal singleton that adds the push token header from MatchApiProvider to each match request
 * and passes the rebuilt request on.
 */
package com.common.randomchat.api

import app.base2.AppConfig

import okhttp3.Interceptor
import okhttp3.Response

internal object MatchPushTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().newBuilder().apply {
            // MatchApiProvider.pushToken is read on each request, not captured once.
            header(AppConfig.tokenKey, MatchApiProvider.pushToken)
        }.let {
            chain.proceed(it.build())
        }
}
