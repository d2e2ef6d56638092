/*
 * Links an event-notification configuration id to a person and an access flag, and carries it
 * across Android components as a Parcelable.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ConfigNotificacaoEvento(
    @SerializedName("id")
    var idConfig: Int? = null,
    var pessoa: ObjectId? = null,
    var acesso: Boolean? = null
) : Parcelable {


    override fun writeToParcel(p0: Parcel, p1: Int) {
        // Each nullable field is written as a 0/1 presence flag, followed by its value only when
        // present; createFromParcel reads the flags in this same order.
        if (idConfig == null) p0.writeInt(0) else {
            p0.writeInt(1)
            p0.writeInt(idConfig!!)
        }

        if (pessoa == null) p0.writeInt(0) else {
            p0.writeInt(1)
            pessoa!!.writeToParcel(p0, p1)
        }

        if (acesso == null) p0.writeInt(0) else {
            p0.writeInt(1)
            // The Boolean travels as an int, 1 for true, and any non-zero int reads back as true.
            p0.writeInt(if (acesso!!) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigNotificacaoEvento> {
        override fun createFromParcel(p0: Parcel): ConfigNotificacaoEvento = ConfigNotificacaoEvento(
            idConfig = if (p0.readInt() == 0) null else p0.readInt(),
            pessoa = if (p0.readInt() == 0) null else ObjectId.CREATOR.createFromParcel(p0),
            acesso = if (p0.readInt() == 0) null else p0.readInt() != 0
        )

        override fun newArray(size: Int): Array<ConfigNotificacaoEvento?> = arrayOfNulls(size)
    }
}
