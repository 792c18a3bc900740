package com.common.randomchat.api

import app.base2.AppConfig

import g.E
import g.S

internal object LocaleInterceptor : E {
    override fun a(chain: E.a_2): S =
        chain.request().f().apply {
            // ApiClient.deviceId is read on each request, not captured once.
            a(AppConfig.tokenKey, ApiClient.deviceId)
        }.let {
            chain.a(it.a())
        }
}
