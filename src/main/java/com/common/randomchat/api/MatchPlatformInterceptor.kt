/*
 * Sets the device type header on match requests to "emulator" when the AppPreferences flag is set,
 * otherwise to "android". For example, a false flag sends the value android.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.pref.AppPreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object MatchPlatformInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()

        // The preference is read per request, so changing the emulator flag affects the next call
        // without rebuilding the client.
        requestBuilder.header(
            AppConfig.deviceTypeKey,
            if (AppPreferences.isEmulator) "emulator" else "android"
        )
        return chain.proceed(requestBuilder.build())
    }
}
