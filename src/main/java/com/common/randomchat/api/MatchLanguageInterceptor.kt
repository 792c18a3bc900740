/*
 * Internal singleton that copies each match request, sets the language header inside apply, then
 * builds the copy and proceeds with it in let.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo

import okhttp3.Interceptor
import okhttp3.Response

internal object MatchLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().newBuilder().apply {
            // languageCode is read on each request, so changes reach the next call.
            header(AppConfig.languageKey, DeviceInfo.languageCode)
        }.let {
            chain.proceed(it.build())
        }
}
