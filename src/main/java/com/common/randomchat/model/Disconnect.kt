/*
 * Carries an opponent token, a uuid and a version code, and the second constructor also parses a
 * string user id.
 */
package com.common.randomchat.model

class Disconnect(var oppenentToken: String?, val uuid: String, val versionCode: Int?) : BaseModel() {
    var opponentUserId: Long = 0

    constructor(oppenentToken: String?, userId: String?, uuid: String, versionCode: Int?) : this(
        oppenentToken,
        uuid,
        versionCode
    ) {
        // A null userId leaves the id at 0, and a non-numeric string throws NumberFormatException.
        this.opponentUserId = userId?.toLong() ?: 0L
    }
}
