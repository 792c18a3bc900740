/*
 * Holds a typing notice for a chat partner, addressed by token and optionally by user id, with
 * opVersionCode and versionCode attached.
 */
package com.common.randomchat.model

class Typing : BaseModel {
    var oppenentToken: String? = null

    var opponentUserId: Long = 0
    val opVersionCode: Int
    val versionCode: Int

    /**
     * This is the token-only form, so opponentUserId stays at 0.
     */
    constructor(oppenentToken: String?, opVersionCode: Int, versionCode: Int) {
        this.oppenentToken = oppenentToken
        this.opVersionCode = opVersionCode
        this.versionCode = versionCode
    }

    constructor(
        oppenentToken: String?,
        opponentUserId: Long,
        opVersionCode: Int,
        versionCode: Int
    ) {
        this.oppenentToken = oppenentToken
        this.opponentUserId = opponentUserId
        this.opVersionCode = opVersionCode
        this.versionCode = versionCode
    }
}
