/*
 * Singleton that returns the adlib key through instance.key.
 */
package com.tallaza.randomchat.a

class AppKeys private constructor() {
    val key: String
        get() {
            return adlibKey
        }

    companion object {
        val instance = AppKeys()

        private var adlibKey = "YOUR_ADLIB_KEY"
    }
}
