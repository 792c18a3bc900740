package com.common.randomchat.api

import app.base2.AppConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class AccessTokenHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // uuidKey takes ApiProvider.accessToken, which is chatRoomInfo.name, or empty when either
        // is null.
        request.header(AppConfig.uuidKey, ApiProvider.accessToken)
        return chain.proceed(request.build())
    }

    companion object {

        val instance: AccessTokenHeaderInterceptor = AccessTokenHeaderInterceptor()
    }
}
