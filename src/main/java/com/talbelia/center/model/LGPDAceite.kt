/*
 * Holds acceptance data (links to the terms of use and privacy policy, their effective dates, a
 * user agent and an acceptance flag) and makes it Parcelable so it can travel in a Parcel.
 * writeToParcel and the Parcel constructor must use the same field order: a presence flag and id,
 * five nullable strings, userAgent, then the acceptance flag as an int.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LGPDAceite(
    @SerializedName("id") var idAceite: Int? = null,
    var data: String? = null,
    var linkTermosUso: String? = null,
    var linkPoliticaPrivacidade: String? = null,
    var dataVigenciaTermosUso: String? = null,
    var dataVigenciaPolicitaPrivacidade: String? = null,
    var userAgent: String = "Android",
    var possuiAceite: Boolean = false,
) : Parcelable {
    /**
     * Reads fields back in write order; userAgent is asserted non-null because writeToParcel
     * always writes that non-null property.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value for the nullable id
        val idAceite = this.idAceite
        if (idAceite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idAceite)
        }
        parcel.writeString(data)
        parcel.writeString(linkTermosUso)
        parcel.writeString(linkPoliticaPrivacidade)
        parcel.writeString(dataVigenciaTermosUso)
        parcel.writeString(dataVigenciaPolicitaPrivacidade)
        parcel.writeString(userAgent)
        // The boolean goes in as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (possuiAceite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LGPDAceite> {
        override fun createFromParcel(parcel: Parcel): LGPDAceite {
            return LGPDAceite(parcel)
        }

        override fun newArray(size: Int): Array<LGPDAceite?> {
            return arrayOfNulls(size)
        }
    }

}
