/*
 * Click handler that hides the keyboard from the chat input, then closes the drawer at the END
 * edge; a null binding skips each step.
 */
package app.chat.room

import android.view.View
import androidx.core.view.GravityCompat
import app.ui.util.hideKeyboard

class KeyboardDrawerClickListener(private val presenter: ChatRoomActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        presenter.binding?.chat?.hideKeyboard()
        presenter.binding?.drawerLayout?.closeDrawer(GravityCompat.END)
    }
}
