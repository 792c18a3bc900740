/*
 * Singleton interceptor that takes the client type from MatchApiProvider rather than ApiProvider,
 * so match calls get that provider's value. The rest of the request passes through unchanged.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object MatchClientTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        // The value is fetched from the provider on every request; header() overwrites any earlier
        // value.
        requestBuilder.header(AppConfig.clientTypeKey, MatchApiProvider.getClientType())
        return chain.proceed(requestBuilder.build())
    }
}
