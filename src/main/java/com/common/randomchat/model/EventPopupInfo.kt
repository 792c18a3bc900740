/*
 * Decides whether an event popup may be shown, based on a stored record of a popup URL, a
 * suppression date and a never-again flag.
 */
package com.common.randomchat.model

import app.pref.AppPreferences
import java.util.Calendar
import java.util.Date

data class EventPopupInfo(
    private val eventUrl: String,
    private val preventDate: Date,
    private val isNoShowAgain: Boolean) {
    companion object {
        /**
         * Returns false only when the stored URL equals the given one and either the never-again
         * flag is set or the current time is not after preventDate.
         */
        fun isNeedToShowEvent(eventPopUpUrl: String): Boolean {
            AppPreferences.eventPopupInfo?.run {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                try {
                    if (eventPopUpUrl == eventUrl) {
                        if (isNoShowAgain) {
                            return false
                        } else {
                            return calendar.time.after(preventDate)
                        }
                    }
                }
                catch (e: Exception) {}
            }

            // Reached when nothing is stored, the URLs differ, or an exception was swallowed.
            return true
        }
    }
}
