/*
 * Each call to run refreshes the given fragment's room list.
 */
package com.tallaza.randomchat.fragment

internal class UpdateRunnable(fragment: ChatRoomFragment) : Runnable {
  private val fragment = fragment

  override fun run() {
    fragment.refreshRoomList()
  }
}
