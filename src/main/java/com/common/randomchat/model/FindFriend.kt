/*
 * Represents a friend entry that can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the eight fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.common.randomchat.model

import android.os.Parcel
import android.os.Parcelable

data class FindFriend(
    var id: String,
    var token: String,
    var name: String,
    var profileUrl: String? = null,
    var color: Int = 0,
    var isBlocked: Boolean = false,
    var added: Boolean = false,
    var hash: List<String>? = null
) : Parcelable {
    /**
     * Shortcut that leaves profileUrl and hash null and isBlocked false.
     */
    constructor(id: String, token: String, name: String, added: Boolean, color: Int) : this(
        id,
        token,
        name,
        null,
        color,
        false,
        added,
        null
    )

    /**
     * Reads fields in the same order writeToParcel writes them, and a boolean is true only when
     * its stored int is 1.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(token)
        dest.writeString(name)
        dest.writeString(profileUrl)
        dest.writeInt(color)
        dest.writeInt((if (isBlocked) 1 else 0))
        dest.writeInt((if (added) 1 else 0))
        // A null hash is written as a null-list marker, which createStringArrayList reads back as
        // null.
        dest.writeStringList(hash)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Android Parcelable framework looks up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FindFriend> = object : Parcelable.Creator<FindFriend> {
            override fun createFromParcel(source: Parcel): FindFriend {
                return FindFriend(source)
            }

            override fun newArray(size: Int): Array<FindFriend?> {
                return arrayOfNulls(size)
            }
        }
    }
}
