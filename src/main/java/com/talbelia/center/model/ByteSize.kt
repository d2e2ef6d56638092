/*
 * Pairs a byte count with its readable text form and carries both through a Parcel, keeping null
 * for either field.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

class ByteSize(
    var bytes: Long? = null,
    var readable: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null count is written as a single 0 flag; otherwise 1 then the Long, so
            // createFromParcel checks the flag before deciding whether to read a Long.
            if (bytes == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(bytes!!)
            }
            writeString(readable)
        }
    }

    companion object CREATOR : Parcelable.Creator<ByteSize> {
        override fun createFromParcel(parcel: Parcel): ByteSize {
            return ByteSize(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ByteSize?> {
            return arrayOfNulls(size)
        }
    }
}
