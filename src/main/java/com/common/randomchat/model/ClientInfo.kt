/*
 * Pairs a numeric client type with a locale string, both mutable.
 */
package com.common.randomchat.model

data class ClientInfo(
    var clientType: Int,
    var locale: String
)
