/*
 * OkHttp interceptor that adds the installer header to each request before proceeding. The
 * constructor is private, so callers share the single companion instance. header() replaces any
 * value already under installerKey instead of adding a duplicate.
 */
package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class InstallerHeaderInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // The Boolean becomes the text "true" or "false" and is paired with installerKey. It is
        // read again for every request.
        request.header(
            AppConfig.installerKey,
            DeviceInfo.isInstalledFromPlayStore().toString()
        )
        return chain.proceed(request.build())
    }

    companion object {

        val instance: InstallerHeaderInterceptor = InstallerHeaderInterceptor()
    }
}
