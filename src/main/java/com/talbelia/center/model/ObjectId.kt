/*
 * Holds an optional integer id that Gson maps to the JSON key "id" and that can be passed between
 * Android components as a `Parcelable`. `writeToParcel` and `CREATOR.createFromParcel` must keep
 * the same field order.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ObjectId(
    @SerializedName("id")
    var idObject: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the id is present
        val id = idObject
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObjectId> {
        override fun createFromParcel(parcel: Parcel): ObjectId {
            // The flag is read first, and the id is read only when the flag is not zero. For
            // example, 1 then 42 gives `ObjectId(42)`.
            return ObjectId(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ObjectId?> {
            return arrayOfNulls(size)
        }
    }
}
