/*
 * Attaches MatchApiProvider.userId under userIdKey to every match request. header() overwrites an
 * earlier value instead of appending a second one.
 */
package com.common.randomchat.api

import app.base2.AppConfig

import okhttp3.Interceptor
import okhttp3.Response

internal object MatchUserIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().newBuilder().apply {
            // MatchApiProvider.userId is read on each request, so updates apply right away.
            header(AppConfig.userIdKey, MatchApiProvider.userId)
        }.let {
            chain.proceed(it.build())
        }
}
