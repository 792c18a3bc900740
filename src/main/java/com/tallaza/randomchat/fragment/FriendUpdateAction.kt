/*
 * Completion action that sets the friend held by its FriendActionCallback as blocked in
 * FriendRepository.
 */
package com.tallaza.randomchat.fragment

import app.chat.roomcache.FriendRepository

class FriendUpdateAction(private val callback: FriendActionCallback) : () -> Unit {

    override fun invoke() {
        updateFriendState()
    }

    private fun updateFriendState() {
        FriendRepository.setBlocked(callback.friend, true)
    }
}
