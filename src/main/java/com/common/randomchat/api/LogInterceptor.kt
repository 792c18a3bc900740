/*
 * Logs each request's method and path to Crashlytics at DEBUG under the given tag, passes the
 * request down the chain, then logs the response code with the same path.
 */
package com.common.randomchat.api

import android.text.TextUtils
import android.util.Log
import com.crashlytics.android.Crashlytics
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor(private val tag: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url
        val args = StringBuilder(url.encodedPath)
        // The '?' and query are added only when the encoded query is non-empty, so "/chat" stays
        // "/chat" but becomes "/chat?id=1" with a query.
        if (!TextUtils.isEmpty(url.encodedQuery)) {
            args.append('?').append(url.encodedQuery)
        }

        Crashlytics.log(Log.DEBUG, tag, "--> " + request.method + " " + args)

        val response = chain.proceed(request)

        Crashlytics.log(Log.DEBUG, tag, "<-- " + response.code + " " + args)

        return response
    }
}
