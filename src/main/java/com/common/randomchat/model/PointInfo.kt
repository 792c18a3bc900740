/*
 * Pairs a point amount with a reason, and the companion holds fixed source-name strings.
 */
package com.common.randomchat.model

data class PointInfo(
    var point: Int,
    var reason: String
) {
    companion object {
        val ALL = "ALL"
        val TAPJOY = "TAPJOY"
        val TNK = "TNK"
        val UNITY = "UNITY"
    }
}
