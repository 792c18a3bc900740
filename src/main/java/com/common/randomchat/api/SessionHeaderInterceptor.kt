package com.common.randomchat.api

import app.base2.AppConfig
import app.util.DeviceInfo

import g.E
import g.S

internal object SessionHeaderInterceptor : E {
    override fun a(chain: E.a_2): S =
        chain.request().f().apply {
            // isRooted() is evaluated on each request, so its result is never cached here.
            a(AppConfig.isRootedKey, DeviceInfo.instance.isRooted().toString())
        }.let {
            chain.a(it.a())
        }
}
