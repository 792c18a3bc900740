/*
 * Object counterpart of the installer header interceptor, used for match calls. It calls
 * DeviceInfo.isInstalledFromPlayStore on every request and forwards the rebuilt request down the
 * chain.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object MatchInstallerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        // The Boolean is sent as the literal text "true" or "false"; header() replaces any value
        // already set.
        requestBuilder.header(AppConfig.installerKey, DeviceInfo.isInstalledFromPlayStore().toString())
        return chain.proceed(requestBuilder.build())
    }
}
