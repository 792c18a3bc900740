/*
 * Pairs two numeric user ids with a profile, a nickname and block, added and sign-out flags.
 */
package com.common.randomchat.model

data class FriendRequest(
    var userId: Long = 0,
    var friendUserId: Long = 0,
    var blocked: Boolean = false,
    var profileUrl: String? = null,
    var nickName: String? = null,
    var added: Boolean = false,
    var isSignOut: Boolean = false
)
