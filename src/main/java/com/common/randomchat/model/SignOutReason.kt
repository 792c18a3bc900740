/*
 * Pairs a numeric sign-out reason type with its text; ETC_TYPE is 6.
 */
package com.common.randomchat.model

class SignOutReason(var type: Int, var reasonString: String) {
    companion object {
        val ETC_TYPE = 6
    }
}
