/*
 * Models a person with their unit links, moves it through Android parcels, and loads the logged-in
 * person stored as JSON in shared preferences. The parcel layout is an id flag and id, a unit-list
 * flag with a size and each unit, then email, the first-access flag, foto, sobrenome and nome; the
 * Creator reads them back in that same order. Loading first tries to carry the stored person over
 * from the old "scondApp" preferences file into the helper's preferences.
 */
package com.talbelia.center.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.SharedPreferencesHelper

class PessoaAgenda(
    @SerializedName("id") var idPessoa: Int? = null,
    var pessoaUnidades: List<PessoaUnidade>? = null,
    val email: String? = null,
    var primeiroAcesso: Boolean = false,
    var foto: String? = null,
    val sobrenome: String = "",
    val nome: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val idPessoa = idPessoa
        if (idPessoa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idPessoa)
        }
        val pessoaUnidades = pessoaUnidades
        if (pessoaUnidades == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many units to read; two units
            // write 1, 2, then each unit's own fields.
            parcel.writeInt(pessoaUnidades.size)
            for (pessoaUnidade in pessoaUnidades) {
                pessoaUnidade.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(email)
        // Parcel has no boolean write here, so 1 or 0 stands for it and is read back with != 0.
        parcel.writeInt(if (primeiroAcesso) 1 else 0)
        parcel.writeString(foto)
        parcel.writeString(sobrenome)
        parcel.writeString(nome)
    }

    override fun toString(): String {
        // Falls back to the default object text when nome is null.
        return nome ?: super.toString()
    }

    class Creator : Parcelable.Creator<PessoaAgenda> {

        override fun createFromParcel(parcel: Parcel): PessoaAgenda {

            val idPessoa = if (parcel.readInt() == 0) null else parcel.readInt()

            val pessoaUnidades = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<PessoaUnidade>(size).also {
                    for (i in 0 until size) {
                        it.add(PessoaUnidade.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null

            // The arguments are evaluated in constructor order, which matches the write order;
            // sobrenome is non-null, hence the !! on its read.
            return PessoaAgenda(
                idPessoa,
                pessoaUnidades,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PessoaAgenda?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PessoaAgenda> = Creator()

        /**
         * Without this name, the property getter and getPessoaLogada() would have the same JVM
         * signature.
         */
        @get:JvmName("pessoaLogadaSalva")
        val pessoaLogada: PessoaAgenda?
            get() = getPessoaLogada()

        fun getPessoaLogada(): PessoaAgenda? {
            val appContext = ScondApplication.appContext
            val oldSharedPreferences = appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            var pessoaAgenda: PessoaAgenda? = null
            try {
                // The old value is only copied, removed and parsed when the helper reports a
                // migration and the old file still holds the key; otherwise the helper's
                // preferences are read.
                val preferencesMigrated = SharedPreferencesHelper.migrateFromOldPrefs("sp_pessoa_logada", oldSharedPreferences)

                val oldJsonPessoaLogada = if (preferencesMigrated) oldSharedPreferences.getString("sp_pessoa_logada", null) else null

                if (preferencesMigrated && oldJsonPessoaLogada != null) {
                    SharedPreferencesHelper.sharedPreferences.edit().let {
                        it.putString("sp_pessoa_logada", oldJsonPessoaLogada)
                        it.apply()
                    }
                    // Removing the old key makes later calls take the else branch and read the new
                    // location.
                    oldSharedPreferences.edit().remove("sp_pessoa_logada").apply()
                    pessoaAgenda = Gson().fromJson(oldJsonPessoaLogada, PessoaAgenda::class.java)
                } else {
                    val jsonPessoaLogada = SharedPreferencesHelper.sharedPreferences.getString("sp_pessoa_logada", null)

                    if (jsonPessoaLogada != null) {
                        pessoaAgenda = Gson().fromJson(jsonPessoaLogada, PessoaAgenda::class.java)
                    }
                }
            } catch (e: Exception) {
                // Unreadable stored data leaves no logged-in person
            }
            // Null when nothing is stored or the JSON failed to parse.
            return pessoaAgenda
        }

        /**
         * Passes the unit list through as is, which may be null.
         */
        fun isUnidadeAssociada(pessoa: PessoaAgenda): Boolean {
            return Pessoa.validarPessoaUnidadeAtiva(pessoa.pessoaUnidades)
        }
    }
}
