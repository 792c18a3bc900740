/*
 * Carries one point value, which defaults to 0 when none is set.
 */
package com.common.randomchat.model

data class PointValidationResponse(
    var point: Int = 0
)
