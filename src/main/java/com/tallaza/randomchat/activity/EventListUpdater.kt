/*
 * Takes a list of ids, reveals the event label and hands the list to the activity's adapter, if
 * one has been set.
 */
package com.tallaza.randomchat.activity

import android.view.View
import android.widget.TextView

import com.tallaza.randomchat.ViewIds

class EventListUpdater(private val parent: PointIdsCallbackHandler) : ((List<Int>) -> Unit) {
    override fun invoke(list: List<Int>) {
        updateEventList(list)
    }

    fun updateEventList(list: List<Int>) {
        parent.activity.findViewById<TextView>(ViewIds.event).visibility = View.VISIBLE
        parent.activity.adapter?.setStarPlus(list)
    }
}
