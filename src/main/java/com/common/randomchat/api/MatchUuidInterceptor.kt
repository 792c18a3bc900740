/*
 * Sets the device id header from MatchApiProvider on each match request and proceeds with the
 * rebuilt copy. The incoming request object is left as it was.
 */
package com.common.randomchat.api

import app.base2.AppConfig

import okhttp3.Interceptor
import okhttp3.Response

internal object MatchUuidInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().newBuilder().apply {
            // MatchApiProvider.deviceId is read on each request, so a new value applies next call.
            header(AppConfig.uuidKey, MatchApiProvider.deviceId)
        }.let {
            chain.proceed(it.build())
        }
}
