/*
 * A banner with an id, a type, contents and a link. The id defaults to -1.
 */
package com.common.randomchat.model

import com.google.gson.annotations.SerializedName

data class NotiBanner(
    var id: Long = -1,
    var type: BannerType? = null,
    var contents: String? = null,
    var link: String? = null
) {
    /**
     * Gson maps the lowercase strings text and image to these constants.
     */
    enum class BannerType {
        @SerializedName("text")
        Text,
        @SerializedName("image")
        Image
    }
}
