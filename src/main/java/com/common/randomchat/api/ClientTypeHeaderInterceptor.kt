/*
 * OkHttp interceptor that copies the request, sets the client type header from ApiProvider and
 * sends the copy down the chain. The constructor is private, so the companion instance is the only
 * one, shared by every client that adds it.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class ClientTypeHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // This is re-read for each request, so it follows component changes. It is "0" while
        // there is no component.
        request.header(AppConfig.clientTypeKey, ApiProvider.getClientType())
        return chain.proceed(request.build())
    }

    companion object {

        val instance: ClientTypeHeaderInterceptor = ClientTypeHeaderInterceptor()
    }
}
