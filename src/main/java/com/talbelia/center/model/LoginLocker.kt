/*
 * Carries an optional id, an optional Pessoa and the senha string across Parcels. Both nullable
 * fields get a 0/1 flag before their value, and the Parcel constructor reads id, Pessoa and senha
 * in the same order writeToParcel writes them.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LoginLocker(
    @SerializedName("id") var idLoginLocker: Int? = null,
    var pessoa: Pessoa? = null,
    var senha: String = "",
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Pessoa.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value for each nullable field
        val idLoginLocker = this.idLoginLocker
        if (idLoginLocker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idLoginLocker)
        }
        val pessoa = this.pessoa
        if (pessoa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pessoa.writeToParcel(parcel, flags)
        }
        parcel.writeString(senha)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginLocker> {
        override fun createFromParcel(parcel: Parcel): LoginLocker {
            return LoginLocker(parcel)
        }

        override fun newArray(size: Int): Array<LoginLocker?> {
            return arrayOfNulls(size)
        }
    }
}
