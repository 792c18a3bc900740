/*
 * Holds the attendance day with the points earned and total.
 */
package com.common.randomchat.model

data class AttendanceEvent(var attendDay: Int, var attendPoint: Int, var totalPoint: Int)
