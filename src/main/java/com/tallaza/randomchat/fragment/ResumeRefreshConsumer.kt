/*
 * Consumer that refreshes the fragment's list for each lifecycle event it receives, whatever its
 * type.
 */
package com.tallaza.randomchat.fragment

import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.functions.Consumer

internal class ResumeRefreshConsumer(private val fragment: FriendListFragment) : Consumer<FragmentEvent> {

    override fun accept(fragmentEvent: FragmentEvent) {
        fragment.refreshList()
    }

}
