/*
 * Carries a message addressed by partner token, with an optional partner user id; each constructor
 * sets stamp from SecurityUtils.encryptToken() when the object is created.
 */
package com.common.randomchat.model

import app.util.SecurityUtils

class Chat {
    var partnerToken: String?
    var partnerUserId: String? = null
    var chatMessage: String
    var stamp: String?

    constructor(partnerToken: String?, chatMessage: String) {
        this.partnerToken = partnerToken
        this.chatMessage = chatMessage
        this.stamp = SecurityUtils.encryptToken()
    }

    constructor(partnerToken: String?, partnerUserId: String?, chatMessage: String) {
        this.partnerToken = partnerToken
        this.partnerUserId = partnerUserId
        this.chatMessage = chatMessage
        this.stamp = SecurityUtils.encryptToken()
    }
}
