/*
 * Extends the shared friend-finding screen with a points dialog that leads to the shop, the ads
 * key taken from AppKeys, and a lazy cache of views looked up by id.
 */
package com.tallaza.randomchat.activity

import android.app.Dialog
import android.view.View
import app.dialog.AlertBuilder
import app.findfriend.FindNewFriendActivity2
import com.tallaza.randomchat.R
import com.tallaza.randomchat.a.AppKeys
import java.util.HashMap

class FindNewFriendActivity : FindNewFriendActivity2() {
    private var needPointsDialog: Dialog? = null

    override fun showNotEnoughPoints() {
        // Skips the request while the dialog from an earlier call is still showing.
        if (needPointsDialog != null && needPointsDialog!!.isShowing()) {
            return
        }
        val builder = AlertBuilder(this)
        builder.setIcon(R.drawable.ic_stars_white)
        builder.setTitle(R.string.need_more_points)
        builder.setMessage(R.string.select_gender_need_more_points_msg)
        builder.setPositiveButton(R.string.enter_shop, FindNewFriendPointDialogListener(this))
        builder.setNegativeButton(R.string.cancel, null)
        needPointsDialog = builder.show()
    }

    override fun getAdsKey(): String {
        return AppKeys.instance.key
    }

    /**
     * Created on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A stored null reads back the same as a missing entry, so ids with no view are searched
        // again on every call.
        if (view == null) {
            view = findViewById<View?>(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
