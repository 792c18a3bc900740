/*
 * Holds one chat contact's identity, display data and block, added and sign-out flags. It
 * implements Parcelable so it can be passed between Android components. The Parcel constructor
 * must read the fields in exactly the order that writeToParcel writes them.
 */
package com.common.randomchat.model

import android.os.Parcel
import android.os.Parcelable

data class Friend(
    var id: String,
    var token: String?,
    var name: String?,
    var profileUrl: String? = null,
    var color: Int = 0,
    var isBlocked: Boolean = false,
    var added: Boolean = true,
    var isSignOut: Boolean = false,
    var hash: List<String>? = null
) : Parcelable {
    /**
     * This shorter form sets no profile URL and no hash, and isSignOut keeps its default of false.
     */
    constructor(id: String, token: String?, name: String?, added: Boolean, color: Int) : this(
        id,
        token,
        name,
        null,
        isBlocked = false,
        color = color,
        added = added,
        hash = null
    )

    /**
     * Maps the blocked parameter onto isBlocked. This form takes no sign-out value, so isSignOut
     * stays false.
     */
    constructor(
        id: String,
        token: String?,
        name: String?,
        profileUrl: String?,
        color: Int,
        blocked: Boolean,
        added: Boolean,
        hash: List<String>?
    ) : this(
        id = id,
        token = token,
        name = name,
        profileUrl = profileUrl,
        color = color,
        isBlocked = blocked,
        added = added,
        hash = hash
    )

    /**
     * Reads in writeToParcel's order, and each boolean arrives as an int where only 1 means true.
     * A null id makes the !! throw.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.createStringArrayList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(token)
            writeString(name)
            writeString(profileUrl)
            writeInt(color)
            writeInt((if (isBlocked) 1 else 0))
            writeInt((if (added) 1 else 0))
            writeInt((if (isSignOut) 1 else 0))
            writeStringList(hash)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Friend> = object : Parcelable.Creator<Friend> {
            override fun createFromParcel(source: Parcel): Friend = Friend(source)
            override fun newArray(size: Int): Array<Friend?> = arrayOfNulls(size)
        }
    }
}
