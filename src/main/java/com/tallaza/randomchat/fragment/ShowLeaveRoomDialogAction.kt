/*
 * Wraps leaving a chat room as a no-argument callback. Invoke only delegates to showLeaveDialog,
 * so the same two steps can also be run directly.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.model.ChatRoom

internal class ShowLeaveRoomDialogAction(
  fragment: ChatRoomFragment,
  private val room: ChatRoom
) : Function0<Unit> {
  private val fragment = fragment

  override fun invoke() {
    showLeaveDialog()
  }

  /**
   * Shows the leave dialog for the room first, then dismisses the bottom sheet if there is one.
   */
  fun showLeaveDialog() {
    fragment.showLeaveDialog(room)
    val bottomSheet = fragment.bottomSheet
    bottomSheet?.dismiss()
  }
}
