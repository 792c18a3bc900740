/*
 * Scrolls the chat list to the last item; with an empty or absent adapter the target is -1.
 */
package app.chat.room

class ScrollToBottomRunnable(private val listener: ScrollOnLayoutListener) : Runnable {

    override fun run() {
        listener.chat.binding?.list?.scrollToPosition(
            (listener.chat.messageAdapter?.itemCount ?: 0) - 1)
    }
}
