package com.common.randomchat.api

import app.base2.AppConfig

import g.E
import g.S

internal object ClientInfoInterceptor : E {
    override fun a(chain: E.a_2): S =
        chain.request().f().apply {
            // AppConfig.userAgent is read on each request, not stored in the object.
            a(AppConfig.userAgentKey, AppConfig.userAgent)
        }.let {
            chain.a(it.a())
        }
}
