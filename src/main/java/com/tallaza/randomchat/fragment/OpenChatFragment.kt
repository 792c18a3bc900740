/*
 * Supplies the screen-specific actions of the open chat list on top of OpenChatBaseFragment. The
 * first is a not-enough-points dialog that leads to the point shop. The others launch the open
 * chat creation screen and the language point screen. Each action needs the fragment's activity as
 * a context and does nothing while the fragment is detached. The only state is the last dialog
 * shown, which keeps the points dialog from opening twice.
 */
package com.tallaza.randomchat.fragment

import android.app.Dialog
import app.dialog.AlertBuilder
import app.openchat.OpenChatBaseFragment
import com.tallaza.randomchat.R
import com.tallaza.randomchat.activity.AddOpenChatActivity
import com.tallaza.randomchat.activity.LanguagePointActivity
import com.tallaza.randomchat.activity.PointActivity

class OpenChatFragment : OpenChatBaseFragment() {
    private var dialog: Dialog? = null
    
    override fun showNotEnoughPoints() {
        val localDialog = dialog
        // Returns while the previous dialog is still showing, so repeated calls never stack
        // dialogs.
        if (localDialog != null && dialog!!.isShowing) {
            return
        }
        
        // Without an attached activity, nothing is shown.
        val context = activity ?: return
        val builder = AlertBuilder(context).apply {
            setIcon(R.drawable.ic_stars_white)
            setTitle(R.string.need_more_points)
            setMessage(R.string.select_gender_need_more_points_msg)
            // The button starts PointActivity with the context captured above.
            setPositiveButton(R.string.enter_shop) {
                _, _ ->
                startActivity(PointActivity.createIntent(context))
            }
            setNegativeButton(R.string.cancel, null)
        }
        
        // Kept so the next call can check whether this dialog is still visible.
        dialog = builder.show()
    }
    
    override fun createOpenChat() {
        val context = activity ?: return
        startActivity(AddOpenChatActivity.createIntent(context))
    }
    
    override fun onLockedLanguageSelected() {
        val context = activity ?: return
        
        startActivity(LanguagePointActivity.createIntent(context))
    }
}
