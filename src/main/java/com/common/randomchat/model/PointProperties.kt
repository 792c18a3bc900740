/*
 * Holds the point cost and day length for each PointProperty.Status, reached through the shared
 * instance. setPointPropertiesList replaces the list. Each getter takes the first entry whose
 * status matches and falls back to built-in defaults when none does.
 */
package com.common.randomchat.model

import java.util.ArrayList

class PointProperties {
    private var pointPropertiesList: List<PointProperty> = ArrayList()

    /**
     * Gives the fallback day count when the list lacks the status. Any status other than the three
     * listed yields 0.
     */
    private fun getDefaultDay(status: PointProperty.Status): Int {
        return when(status) {
            PointProperty.Status.GenderSelect -> 0
            PointProperty.Status.LanguageOneDay -> 1
            PointProperty.Status.LanguageSevenDay -> 7
            else -> 0
        }
    }

    private fun getDefaultPoint(status: PointProperty.Status): Int {
        return when(status) {
            PointProperty.Status.IncreaseFriend -> 100
            PointProperty.Status.IncreaseChatRoom -> 100
            PointProperty.Status.GenderSelect -> 10
            PointProperty.Status.SendMessageForNewFriend -> 10
            PointProperty.Status.ChatReconnect -> 35
            PointProperty.Status.LanguageOneDay -> 80
            PointProperty.Status.LanguageSevenDay -> 490
            else -> 0
        }
    }

    /**
     * Scans the list in order, so the first matching entry wins and any later duplicates are
     * ignored. For example, an empty list makes LanguageSevenDay return 7.
     */
    fun getDay(status: PointProperty.Status): Int {
        for (pointProperty in pointPropertiesList) {
            if (pointProperty.status === status) {
                return pointProperty.day
            }
        }
        return getDefaultDay(status)
    }

    fun getPoint(status: PointProperty.Status): Int {
        for (pointProperty in pointPropertiesList) {
            if (pointProperty.status === status) {
                return pointProperty.point
            }
        }
        return getDefaultPoint(status)
    }

    /**
     * Unlike getDay and getPoint, returns null rather than a default when no entry matches.
     */
    fun getPointProperty(status: PointProperty.Status): PointProperty? {
        for (pointProperty in pointPropertiesList) {
            if (pointProperty.status === status) {
                return pointProperty
            }
        }
        return null
    }

    /**
     * A null argument leaves the current list in place, so earlier values stay in force.
     */
    fun setPointPropertiesList(pointPropertiesList: List<PointProperty>?) {
        if (pointPropertiesList != null) {
            this.pointPropertiesList = pointPropertiesList
        }
    }

    companion object {
        /**
         * All callers share this one object, so a list set on it is seen by every later getter
         * call.
         */
        val instance = PointProperties()
    }
}
