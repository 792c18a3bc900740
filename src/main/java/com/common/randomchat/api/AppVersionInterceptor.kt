package com.common.randomchat.api

import app.base2.AppConfig

import g.E
import g.S

internal object AppVersionInterceptor : E {
    override fun a(chain: E.a_2): S =
        chain.request().f().apply {
            // ApiClient.userId is read on each request, so updates apply right away.
            a(AppConfig.userIdKey, ApiClient.userId)
        }.let {
            chain.a(it.a())
        }
}
