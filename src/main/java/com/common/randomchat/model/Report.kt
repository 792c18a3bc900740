/*
 * Describes a report against a chat partner: its token, an optional numeric user id, a country
 * code, a report type and detail text, set through one of two constructors.
 */
package com.common.randomchat.model

class Report : BaseModel {
    var oppenentToken: String? = null

    var opponentUserId: Long = 0
    private var countryCode: String
    private var reportType: Int
    private var detailMessage: String

    constructor(
        oppenentToken: String?,
        opponentUserId: Long,
        countryCode: String,
        reportType: Int,
        detailMessage: String
    ) {
        this.oppenentToken = oppenentToken
        this.opponentUserId = opponentUserId
        this.countryCode = countryCode
        this.reportType = reportType
        this.detailMessage = detailMessage
    }

    /**
     * This is the token-only form, so opponentUserId stays at its default of 0.
     */
    constructor(
        oppenentToken: String?,
        countryCode: String,
        reportType: Int,
        detailMessage: String
    ) {
        this.oppenentToken = oppenentToken
        this.countryCode = countryCode
        this.reportType = reportType
        this.detailMessage = detailMessage
    }
}
