/*
 * Rx consumer that forwards every ChangeNotice to the fragment's handleFriendEvent and keeps no
 * state of its own.
 */
package com.tallaza.randomchat.fragment

import app.chat.model.ChangeNotice
import io.reactivex.functions.Consumer

internal class MessageConsumer(private val fragment: FriendListFragment) : Consumer<ChangeNotice> {

    override fun accept(changeNotice: ChangeNotice) {
        fragment.handleFriendEvent(changeNotice)
    }
}
