/*
 * Carries a string-to-string push payload through a Parcel. writeToParcel writes the entry count
 * and then each key and value, and the Parcel constructor reads them back in that same order.
 */
package com.common.randomchat.model

import android.os.Parcel
import android.os.Parcelable

class RawPushData(var data: MutableMap<String, String>) : Parcelable {
    /**
     * The primary constructor gets a placeholder map, which is replaced at once by one sized to
     * the stored count.
     */
    protected constructor(parcel: Parcel) : this(HashMap<String, String>()) {
        val size = parcel.readInt();
        data = HashMap(size)
        for (i in 0 until size) {
            data[parcel.readString()] = parcel.readString()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        for ((key, value) in data) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RawPushData> = object : Parcelable.Creator<RawPushData> {
            override fun createFromParcel(source: Parcel): RawPushData {
                return RawPushData(source)
            }

            override fun newArray(size: Int): Array<RawPushData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
