package app.chat.room

import android.view.View

/**
 * Hides the overlay, then collapses the menu if the binding exists.
 */
internal class FabClickListener(private val presenter: ChatRoomActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        hideOverlayFor(presenter)
        presenter.binding?.showOption?.collapse()
    }
}
