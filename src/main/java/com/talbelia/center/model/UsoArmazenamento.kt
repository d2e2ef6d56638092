/*
 * Lets the usado and limite ByteSize values, either of which may be null, be passed between
 * Android components through a Parcel.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class UsoArmazenamento constructor(var usado: ByteSize? = null, var limite: ByteSize? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value is written after an int flag, 0 for null and 1 for present, so the reader knows
     * whether a ByteSize follows. usado always comes before limite.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (usado == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            usado!!.writeToParcel(dest, flags)
        }
        if (limite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            limite!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<UsoArmazenamento> = object : Creator<UsoArmazenamento> {
            override fun createFromParcel(`in`: Parcel): UsoArmazenamento {
                // Kotlin evaluates arguments left to right, so the first flag and ByteSize are
                // read into usado and the second into limite, matching the write order.
                return UsoArmazenamento(
                    if (`in`.readInt() == 0) null else ByteSize.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else ByteSize.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<UsoArmazenamento?> {
                return arrayOfNulls(size)
            }
        }
    }
}
