package com.common.randomchat.api

import app.base2.AppConfig

import g.E
import g.S

internal object PlatformInterceptor : E {
    override fun a(chain: E.a_2): S =
        chain.request().f().apply {
            // ApiClient.accessToken is read on each request, so a new value applies next call.
            a(AppConfig.uuidKey, ApiClient.accessToken)
        }.let {
            chain.a(it.a())
        }
}
