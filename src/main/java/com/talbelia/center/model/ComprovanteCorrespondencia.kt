/*
 * Records whether a delivery happened, its trigger time as text and up to two optional camera
 * objects, parceled for passing between Android components. The boolean goes as 0/1, the string
 * directly, and each camera as a presence int followed by its own fields when present.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ComprovanteCorrespondencia(
    val entregue: Boolean,
    val dtAcionamentoAsString: String,
    @SerializedName("cameraInterna") val cameraInterna: Camera?,
    @SerializedName("cameraExterna") val cameraExterna: Camera?,
) : Parcelable {

    /**
     * The non-null assertion relies on writeToParcel always writing the non-null
     * dtAcionamentoAsString; reading a parcel with a null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else Camera.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Camera.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Order must match the Parcel constructor: entregue, time string, internal camera, external
     * camera.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (entregue) 1 else 0)
        dest.writeString(dtAcionamentoAsString)
        cameraInterna?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        cameraExterna?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR becomes the static field Android's parceling requires.
     */
    companion object CREATOR : Parcelable.Creator<ComprovanteCorrespondencia> {
        override fun createFromParcel(parcel: Parcel): ComprovanteCorrespondencia {
            return ComprovanteCorrespondencia(parcel)
        }

        override fun newArray(size: Int): Array<ComprovanteCorrespondencia?> {
            return arrayOfNulls(size)
        }
    }
}
