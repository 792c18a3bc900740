/*
 * Holds a point total, which is 0 until set.
 */
package com.common.randomchat.model

class SavePointResponse {
    var point: Int = 0
}
