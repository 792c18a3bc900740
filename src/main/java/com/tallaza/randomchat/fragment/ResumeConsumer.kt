/*
 * Refreshes the chat room fragment's room list on every FragmentEvent it receives, whatever its
 * kind.
 */
package com.tallaza.randomchat.fragment

import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.functions.Consumer

internal class ResumeConsumer(fragment: ChatRoomFragment) : Consumer<FragmentEvent> {
  private val fragment = fragment

  override fun accept(event: FragmentEvent) {
    fragment.refreshRoomList()
  }
}
