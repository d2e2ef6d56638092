/*
 * Holds a latitude/longitude pair with a list of Evento. It persists that data as Gson JSON under
 * the key "SP_EVENTO_DTO" and also passes it between components as a Parcelable. getEventoSalvo
 * reads the stored JSON, first copying it out of the "scondApp" preferences file when
 * migrateFromOldPrefs returns true, and eventoFirst builds on that read. writeToParcel and CREATOR
 * must keep the same order: two doubles, an entry count, then that many Parcelable entries.
 */
package com.talbelia.center.model

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.SharedPreferencesHelper

class EventoDTO(
    var latitude: Double,
    var longitude: Double,
    var eventos: List<Evento>
) : Parcelable {

    companion object {
        @JvmStatic
        fun getEventoSalvo(): EventoDTO? {
            val helper = SharedPreferencesHelper
            val oldPreferences: SharedPreferences =
                ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            var eventoSalvo: EventoDTO? = null
            // Any exception, such as malformed JSON, is swallowed, so the method returns null
            // instead of throwing.
            try {
                // A value still in the old preferences file is moved to the current one before being read
                val antigo = if (helper.migrateFromOldPrefs("SP_EVENTO_DTO", oldPreferences))
                    oldPreferences.getString("SP_EVENTO_DTO", null) else null
                if (antigo != null) {
                    val editor = helper.sharedPreferences.edit()
                    editor.putString("SP_EVENTO_DTO", antigo)
                    editor.apply()
                    oldPreferences.edit().remove("SP_EVENTO_DTO").apply()
                    eventoSalvo = Gson().fromJson(antigo, EventoDTO::class.java)
                } else {
                    val json = helper.sharedPreferences.getString("SP_EVENTO_DTO", null)
                    if (json != null) {
                        eventoSalvo = Gson().fromJson(json, EventoDTO::class.java)
                    }
                }
            } catch (e: Exception) {
            }
            return eventoSalvo
        }

        fun eventoFirst(): Evento? {
            val evento = getEventoSalvo()

            // Null when nothing is stored, when parsing failed, or when the stored list is empty.
            return evento?.eventos?.firstOrNull()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EventoDTO> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) =
                EventoDTO(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    ArrayList<Evento?>().apply {
                        // The count written by writeToParcel says how many entries follow.
                        // readParcelable may return null, so entries are collected as Evento? and
                        // the list is then cast to List<Evento>.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcel.readParcelable<Evento>(EventoDTO::class.java.classLoader))
                        }
                    } as List<Evento>
                )

            override fun newArray(size: Int): Array<EventoDTO?> = arrayOfNulls(size)
        }
    }

    /**
     * Replaces any value stored earlier; apply() commits in memory at once and writes to disk
     * asynchronously.
     */
    fun salvaEventoDTO() {
        val editor = SharedPreferencesHelper.sharedPreferences.edit()
        editor.putString("SP_EVENTO_DTO", Gson().toJson(this))
        editor.apply()
    }

    fun removeEventoDTO() = SharedPreferencesHelper.remove("SP_EVENTO_DTO")
    /**
     * Produces the same JSON form that salvaEventoDTO stores.
     */
    fun getJson(): String = Gson().toJson(this)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(eventos.count())
        eventos.forEach {
            dest.writeParcelable(it, flags)
        }
    }

}
