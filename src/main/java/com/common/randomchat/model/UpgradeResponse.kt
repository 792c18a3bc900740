/*
 * Holds three optional strings for an update: forceUpdateType, message and url.
 */
package com.common.randomchat.model

class UpgradeResponse {
    var forceUpdateType: String? = null

    var message: String? = null

    var url: String? = null
}
