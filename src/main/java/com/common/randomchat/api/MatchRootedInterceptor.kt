/*
 * Adds the rooted flag to each match request, as the text "true" or "false" from
 * DeviceInfo.isRooted, before proceeding down the chain.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo

import okhttp3.Interceptor
import okhttp3.Response

internal object MatchRootedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().newBuilder().apply {
            // isRooted() is evaluated on each request, so its result is never cached here.
            header(AppConfig.isRootedKey, DeviceInfo.isRooted().toString())
        }.let {
            chain.proceed(it.build())
        }
}
