/*
 * Holds seven boolean flags and one optional string, and makes them Parcelable so they can pass
 * through Android Parcels. writeToParcel writes each boolean as an int and then the string, and
 * CREATOR reads them back in the same order.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

class ConfigPreCadastro(val pessoaSobrenomeObrigatorio: Boolean, val cpfObrigatorio: Boolean, val celularObrigatorio: Boolean,
                        val dataNascimentoObrigatoria: Boolean, val telefoneObrigatorio: Boolean, val documentoObrigatorio: Boolean,
                        val emailObrigatorio: Boolean, val habilitarPreCadastro: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, since a Parcel is an
     * untyped stream and a one-sided change shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is written as 1 and false as 0, and reading treats any nonzero int as true.
        dest.writeInt(if (pessoaSobrenomeObrigatorio) 1 else 0)
        dest.writeInt(if (cpfObrigatorio) 1 else 0)
        dest.writeInt(if (celularObrigatorio) 1 else 0)
        dest.writeInt(if (dataNascimentoObrigatoria) 1 else 0)
        dest.writeInt(if (telefoneObrigatorio) 1 else 0)
        dest.writeInt(if (documentoObrigatorio) 1 else 0)
        dest.writeInt(if (emailObrigatorio) 1 else 0)
        // A null value is written as null and read back as null by readString, which fits the
        // nullable default.
        dest.writeString(habilitarPreCadastro)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<ConfigPreCadastro> {
        override fun createFromParcel(parcel: Parcel): ConfigPreCadastro {
            // Arguments match the constructor by position: seven booleans, then the string.
            return ConfigPreCadastro(
                    parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigPreCadastro?> {
            return arrayOfNulls(size)
        }
    }
}
