package com.common.randomchat.api

import app.base2.AppConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class SessionHeaderInterceptor2 private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // This is re-read for each request, so it follows chatRoomInfo changes. It is "0" while
        // there is no chatRoomInfo.
        request.header(AppConfig.clientTypeKey, ApiProvider.getAppVersion())
        return chain.proceed(request.build())
    }

    companion object {

        val instance: SessionHeaderInterceptor2 = SessionHeaderInterceptor2()
    }
}
