/*
 * Dialog button callback, shaped as (DialogInterface, Int) -> Unit, that opens the item shop on
 * the chat activity.
 */
package app.chat.room

import android.content.DialogInterface

internal class OpenItemShopAction(private val owner: ChatRoomActivity) : (DialogInterface, Int) -> Unit {
    /**
     * The pressed button is ignored; any click opens the item shop.
     */
    override fun invoke(dialog: DialogInterface, which: Int) {
        owner.openItemShop()
    }
}
