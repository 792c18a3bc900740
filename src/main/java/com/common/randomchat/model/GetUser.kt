/*
 * Bundles a user's token, uuid, locale, gender, nickname and device type, and only gender lacks a
 * default.
 */
package com.common.randomchat.model

data class GetUser(
    var token: String? = null,
    var uuid: String? = null,
    var locale: String? = null,
    var gender: String?,
    var nickName: String? = null,
    var deviceType: Int = 0
) {
    /**
     * This shorter form leaves nickName null.
     */
    constructor(
        token: String?,
        uuid: String?,
        locale: String?,
        gender: String?,
        deviceType: Int
    ) : this(token, uuid, locale, gender, null, deviceType)
}
