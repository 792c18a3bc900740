/*
 * Holds one open chat's data and lets it pass through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.common.randomchat.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OpenChat(var openChatId: Long = 0, var userId: String? = null, var categoryId: Long = 0, var createdAt: Long = 0, var profileId: Long = 0,
                    var reportCount: Long = 0, var deletedCount: Long = 0, var title: String, var nickName: String, var country: String,
                    var profileUrl: String? = null) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Builds a chat from its displayed fields only, so the ids, counts and userId keep their zero
     * or null defaults.
     */
    constructor(title: String, nickName: String, country: String, createdAt: Long): this(
        title = title, nickName = nickName, country = country, createdAt = createdAt, profileId = 0, profileUrl = null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(openChatId)
        writeString(userId)
        writeLong(categoryId)
        writeLong(createdAt)
        writeLong(profileId)
        writeLong(reportCount)
        writeLong(deletedCount)
        writeString(title)
        writeString(nickName)
        writeString(country)
        writeString(profileUrl)
    }

    /**
     * A createdAt of 0 counts as unset, so the current time is returned instead. For example, 0
     * gives now and 1000 gives one second after the epoch.
     */
    fun getCreatedTime() = if ( createdAt != 0L) Date(createdAt) else Date()

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<OpenChat> = object : Parcelable.Creator<OpenChat> {
            override fun createFromParcel(source: Parcel): OpenChat = OpenChat(source)
            override fun newArray(size: Int): Array<OpenChat?> = arrayOfNulls(size)
        }
    }
}
