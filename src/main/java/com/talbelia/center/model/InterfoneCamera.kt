/*
 * A camera entry for an intercom, with text identifiers, server, login and password, plus an
 * optional numeric id. It is parcelled as five strings, a marker and value for cftvId, then login.
 * Interfone embeds it in its own parcel.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

class InterfoneCamera(
    val camera: String? = null,
    val codigo: String? = null,
    val vms: String? = null,
    val servidor: String? = null,
    val senha: String? = null,
    val cftvId: Int? = null,
    val login: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The writes must stay in step with createFromParcel: five strings, a 0 or 1 marker with
     * cftvId only when present, then login.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(camera)
        dest.writeString(codigo)
        dest.writeString(vms)
        dest.writeString(servidor)
        dest.writeString(senha)
        if (cftvId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cftvId)
        }
        dest.writeString(login)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterfoneCamera> =
            object : Parcelable.Creator<InterfoneCamera> {
                // Reads mirror writeToParcel. Because Interfone nests this data inside its own
                // parcel, reading one field too many or too few shifts everything Interfone reads
                // afterwards.
                override fun createFromParcel(parcel: Parcel): InterfoneCamera {
                    return InterfoneCamera(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<InterfoneCamera?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
