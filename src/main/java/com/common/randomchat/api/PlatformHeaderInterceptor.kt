/*
 * Interceptor that tells the server whether the app runs on an emulator, using one shared
 * instance.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.pref.AppPreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class PlatformHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // The preference is read on every request, so a change takes effect on the next call.
        request.header(
            AppConfig.deviceTypeKey,
            if (AppPreferences.isEmulator) "emulator" else "android"
        )
        return chain.proceed(request.build())
    }

    companion object {

        val instance: PlatformHeaderInterceptor = PlatformHeaderInterceptor()
    }
}
