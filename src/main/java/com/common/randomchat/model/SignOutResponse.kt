/*
 * Holds a block day count, which is 0 until set.
 */
package com.common.randomchat.model

class SignOutResponse {
    var blockDay: Int = 0
}
