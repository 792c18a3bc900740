/*
 * Interceptor that sends the current user ID from ApiProvider on each request, using one shared
 * instance.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class UserIdHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // With no stored user the header is still sent, with an empty value.
        request.header(AppConfig.userIdKey, ApiProvider.userId)
        return chain.proceed(request.build())
    }

    companion object {

        val instance: UserIdHeaderInterceptor = UserIdHeaderInterceptor()
    }
}
