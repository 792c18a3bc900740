/*
 * Click listener that closes the chat screen by finishing the activity on any tap.
 */
package app.chat.room

import android.view.View

class FinishClickListener(private val chat: ChatRoomActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        chat.finish()
    }
}
