/*
 * Carries a single point count, which is zero unless one is supplied.
 */
package com.common.randomchat.model

data class CountryPurchaseResponse(
    var point: Int = 0
)
