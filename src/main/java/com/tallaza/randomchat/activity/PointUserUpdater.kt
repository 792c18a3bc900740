/*
 * Applies a fetched User: it saves the user as AppPreferences.user and shows the user's point
 * count in PointActivity's point_text view, reaching the activity through the owning handler.
 */
package com.tallaza.randomchat.activity

import android.widget.TextView
import com.common.randomchat.model.User
import com.tallaza.randomchat.ViewIds
import app.pref.AppPreferences

class PointUserUpdater(private val owner: PointUserResultHandler) : (User) -> Unit {
    fun updatePoint(user: User) {
        AppPreferences.user = user
        val textView = owner.activity.findViewById<TextView>(ViewIds.point_text)
        // Shown as a plain decimal, so a point count of 1200 reads "1200".
        textView.text = user.point.toString()
    }

    override fun invoke(user: User) {
        updatePoint(user)
    }
}
