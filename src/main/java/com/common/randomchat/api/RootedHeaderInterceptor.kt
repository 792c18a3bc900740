/*
 * OkHttp interceptor, reachable only through its companion instance, that adds the rooted-device
 * header to each request and continues the chain. Any IOException from proceed propagates to the
 * caller.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class RootedHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // isRooted is paired with isRootedKey as the text "true" or "false", read on each request.
        request.header(AppConfig.isRootedKey, DeviceInfo.isRooted().toString())
        return chain.proceed(request.build())
    }

    companion object {

        val instance = RootedHeaderInterceptor()
    }
}
