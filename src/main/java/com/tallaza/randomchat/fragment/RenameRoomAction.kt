/*
 * Turns ChatRoomFragment's rename flow into a no-argument callback for one room. invoke only
 * delegates to the public openModifyName, which can also be called directly.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.model.ChatRoom

internal class RenameRoomAction(
  fragment: ChatRoomFragment,
  private val room: ChatRoom?
) : Function0<Unit> {
  private val fragment = fragment

  override fun invoke() {
    openModifyName()
  }

  /**
   * Opens the rename flow for the room, which may be null, then dismisses any bottom sheet.
   */
  fun openModifyName() {
    fragment.openModifyName(room)
    val bottomSheet = fragment.bottomSheet
    bottomSheet?.dismiss()
  }
}
