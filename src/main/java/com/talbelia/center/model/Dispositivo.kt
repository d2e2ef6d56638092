/*
 * Passes a locker device between screens through a Parcel and answers, from the model name, the
 * type and the connection flag, whether one device or a list of devices is smart, a BOX_AI box or
 * connected. writeToParcel and CREATOR.createFromParcel must keep the same field order, with a 0/1
 * flag before the nullable id and the nested Modelo.
 */
package com.talbelia.center.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Um armário (locker) de correspondências. O modelo diz se é inteligente (entrega com código de
 * retirada); tipoDispositivo "BOX_AI" é a caixa aberta pelo app; conectado diz se o armário está
 * on-line para abrir compartimentos.
 */
class Dispositivo(
    @SerializedName("id")
    var idDispositivo: Int? = null,
    var nome: String? = null,
    var modelo: Modelo? = null,
    var tipoDispositivo: String? = null,
    var conectado: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id becomes a single 0; a present id is written as 1 and then the value, and
        // createFromParcel reads the flag first to know whether a second int follows.
        if (idDispositivo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idDispositivo!!)
        }
        dest.writeString(nome)
        // Modelo is written inline by its own writeToParcel, so createFromParcel reads it back at
        // this same spot with Modelo.CREATOR.
        if (modelo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            modelo!!.writeToParcel(dest, flags)
        }
        dest.writeString(tipoDispositivo)
        dest.writeInt(if (conectado) 1 else 0)
    }

    companion object {
        private const val BOX_AI = "BOX_AI"
        private const val INTELIGENTE = "INTELIGENTE"

        @JvmField
        val CREATOR: Parcelable.Creator<Dispositivo> = object : Parcelable.Creator<Dispositivo> {
            override fun createFromParcel(parcel: Parcel): Dispositivo = Dispositivo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Modelo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Dispositivo?> = arrayOfNulls(size)
        }

        /**
         * Matches INTELIGENTE anywhere in the model name, ignoring case, so a name like "Armario
         * inteligente 2" counts; a null modelo or nome gives false.
         */
        fun isModeloInteligente(dispositivo: Dispositivo): Boolean =
            dispositivo.modelo?.nome?.contains(INTELIGENTE, ignoreCase = true) == true

        fun isBoxAI(dispositivo: Dispositivo): Boolean = BOX_AI.equals(dispositivo.tipoDispositivo, ignoreCase = true)

        /**
         * True when at least one device in the list matches; an empty list gives false, and the
         * same holds for isArmarioConectado.
         */
        fun isArmarioInteligente(dispositivos: List<Dispositivo>): Boolean = dispositivos.any { isModeloInteligente(it) }

        fun isArmarioConectado(dispositivos: List<Dispositivo>): Boolean = dispositivos.any { it.conectado }
    }
}
