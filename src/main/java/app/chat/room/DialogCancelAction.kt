package app.chat.room

import android.content.DialogInterface

internal class DialogCancelAction(private val owner: ChatRoomActivity) : (DialogInterface, Int) -> Unit {
    /**
     * The pressed button is ignored; any click requests a reconnect.
     */
    override fun invoke(dialog: DialogInterface, which: Int) {
        owner.onReconnectRequested()
    }
}
