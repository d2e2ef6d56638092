/*
 * Describes a camera stream, read from JSON with snake_case RTSP and snapshot keys, and passed as
 * a Parcelable. url() chooses which address a player should use, based on the type field.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talbelia.center.extension.resultFalse

class CameraBenuvem(
    var type: String? = null,
    var success: Boolean? = null,
    @SerializedName("rtsp_primary")
    private var rtspPrimary: String? = null,
    @SerializedName("rtsp_secondary")
    private var rtspSecondary: String? = null,
    @SerializedName("snapshot_thumb")
    var snapshot: String? = null,
    private var url: String? = null
) : Parcelable {

    fun url(): String? {
        // If resultFalse() holds for isRtsp, the plain url is returned; otherwise the secondary
        // RTSP address is used, falling back to the primary one.
        return if (isRtsp.resultFalse())
            url
        else rtspSecondary ?: rtspPrimary
    }

    val isRtsp: Boolean
        get() = "rtsp" == type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            // success is nullable, so it is written as a presence flag followed by 1 or 0, and the
            // reader maps a 0 flag back to null.
            if (success == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (success == true) 1 else 0)
            }
            writeString(rtspPrimary)
            writeString(rtspSecondary)
            writeString(snapshot)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraBenuvem> {
        override fun createFromParcel(parcel: Parcel): CameraBenuvem {
            return CameraBenuvem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CameraBenuvem?> {
            return arrayOfNulls(size)
        }
    }
}
