package app.chat.room

import android.view.View

class ScrollOnLayoutListener(val chat: ChatRoomActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The list got shorter (e.g. keyboard shown): keep the last message in view
        if (bottom < oldBottom) {
            // Posted rather than run now, so the scroll happens after the current layout pass
            // finishes.
            chat.binding?.list?.post(ScrollToBottomRunnable(this))
        }
    }
}
