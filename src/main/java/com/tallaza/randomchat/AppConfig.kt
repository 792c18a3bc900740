/*
 * Supplies the AppComponent that RCApplication hands out: the URL getters forward to ServerConfig,
 * getClientType returns the companion's interval (18, the same value getInterval gives), and
 * getDeviceId asks DeviceInfo. The companion holds fixed key and id strings, each read back
 * unchanged through its own getter.
 */
package com.tallaza.randomchat

import app.base2.AppConfig as ServerConfig
import app.callback.AppComponent
import app.util.DeviceInfo

/**
 * The AppComponent returned by RCApplication.getConfig; its getters map onto ServerConfig URLs,
 * interval and the device id.
 */
class AppConfig : AppComponent {
    override fun getApiBaseUrl(): String {
        return ServerConfig.apiBaseUrl
    }

    override fun getMatchBaseUrl(): String {
        return ServerConfig.matchBaseUrl
    }

    override fun getClientType(): Int {
        return interval
    }

    /**
     * Reads RCApplication.instance, a lateinit assigned in RCApplication.onCreate, so calling this
     * before then throws UninitializedPropertyAccessException.
     */
    override fun getDeviceId(): String? {
        return DeviceInfo.getDeviceId(RCApplication.instance)
    }

    companion object {
        private var publicKey: String = "YOUR_PLAY_LICENSE_KEY"

        private var siteId: String = "YOUR_SITE_ID"

        private var adUnitId = "YOUR_ADMOB_APP_ID"

        private var unityGameId = "YOUR_UNITY_GAME_ID"

        val bannerAdUnitId: String
            get() = "YOUR_BANNER_AD_UNIT_ID"

        fun getPublicKey(): String {
            return publicKey
        }

        fun getSiteId(): String {
            return siteId
        }

        fun getAdUnitId(): String {
            return adUnitId
        }

        fun getUnityGameId(): String {
            return unityGameId
        }

        private var interval = 18

        fun getInterval(): Int {
            return interval
        }
    }
}
