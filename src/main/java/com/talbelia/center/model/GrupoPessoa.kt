/*
 * Defines a person group with an id, name and description, parcelled as a nullable id, then the
 * two strings. Equality and hashing use only the id, so two groups with the same id match in sets
 * and lists whatever their names are. toString returns the name, which suits adapters that show
 * the object directly.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

class GrupoPessoa(
    @SerializedName("id")
    val idGrupoPessoa: Int?,
    val nome: String?,
    val descricao: String?
) : Parcelable {

    /**
     * Throws if nome is null, so only groups that have a name should be shown this way.
     */
    override fun toString(): String {
        return nome!!
    }

    override fun equals(other: Any?): Boolean {
        if (other !is GrupoPessoa) {
            return false
        }
        // Only the id is compared. With ids 3 and 3 and different names the result is true, and
        // two null ids also compare equal.
        return EqualsBuilder()
            .append(idGrupoPessoa, other.idGrupoPessoa)
            .isEquals
    }

    /**
     * Hashes the id alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return HashCodeBuilder()
            .append(idGrupoPessoa)
            .hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable Int is written as a 0 or 1 marker followed by the value only when present, so an
     * id of 7 becomes 1, 7 and a null id becomes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (idGrupoPessoa == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idGrupoPessoa)
        }
        dest.writeString(nome)
        dest.writeString(descricao)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrupoPessoa> = object : Parcelable.Creator<GrupoPessoa> {
            override fun createFromParcel(parcel: Parcel): GrupoPessoa {
                return GrupoPessoa(
                    if (parcel.readInt() == 0) null else /*idGrupoPessoa*/parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GrupoPessoa?> {
                return arrayOfNulls(size)
            }
        }
    }
}
