package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo

import g.E
import g.S

internal object DeviceIdInterceptor : E {
    override fun a(chain: E.a_2): S =
        chain.request().f().apply {
            // languageCode is read on each request, so changes reach the next call.
            a(AppConfig.languageKey, DeviceInfo.instance.languageCode)
        }.let {
            chain.a(it.a())
        }
}
