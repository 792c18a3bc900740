/*
 * Toolbar navigation listener that finishes the open-chat activity.
 */
package app.openchat

import android.view.View

class ToolbarBackClickListener(val activity: AddOpenChatActivity2) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
