/*
 * Single-instance OkHttp interceptor that rebuilds each request with the user agent header and
 * proceeds. The private constructor keeps the companion instance as the only one, shared by every
 * client it is added to.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // userAgentKey is paired with AppConfig.userAgent, so the same config value goes on every
        // request.
        request.header(AppConfig.userAgentKey, AppConfig.userAgent)
        return chain.proceed(request.build())
    }

    companion object {

        val instance: UserAgentHeaderInterceptor = UserAgentHeaderInterceptor()
    }
}
