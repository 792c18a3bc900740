/*
 * Gson reads MALE and FEMALE through SerializedName, while Anyone uses its own constant name.
 */
package com.common.randomchat.model

import com.google.gson.annotations.SerializedName

enum class Gender(value: String) {
    Anyone("ANYONE"),
    @SerializedName("MALE")
    Male("MALE"),
    @SerializedName("FEMALE")
    Female("FEMALE");

    var value: String = value
        internal set
}
