/*
 * Describes one point rule: its cost, the Status it applies to and a day count. Gson maps the
 * listed wire names onto Status values through @SerializedName.
 */
package com.common.randomchat.model

import com.google.gson.annotations.SerializedName

data class PointProperty(
    var point: Int = 0,
    var status: Status? = null,
    var day: Int = 0
) {

    enum class Status {
        Unknown,
        @SerializedName("GENDER_SELECT") GenderSelect,
        @SerializedName("LANGUAGE_SELECT_PER_DAY") LanguageOneDay,
        @SerializedName("LANGUAGE_SELECT_PER_7_DAY") LanguageSevenDay,
        @SerializedName("SEND_MESSAGE_FOR_NEW_FRIEND") SendMessageForNewFriend,
        @SerializedName("CHAT_RECONNECT") ChatReconnect,
        @SerializedName("FRIENDS_LIST_UPGRADE") IncreaseFriend,
        @SerializedName("CHAT_ROOM_LIST_UPGRADE") IncreaseChatRoom,
    }
}
