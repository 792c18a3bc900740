/*
 * Describes an event by its type, URL and expiry time, and Gson maps the two named type strings
 * onto the enum.
 */
package com.common.randomchat.model

import com.google.gson.annotations.SerializedName

data class Event (
    var type: EventType,
    var url: String,
    var expiredAt: Long
){
    enum class EventType{
        Unknown,
        @SerializedName("Attendance")
        Attendance,
        @SerializedName("StarPlus")
        StarPlus
    }
}
