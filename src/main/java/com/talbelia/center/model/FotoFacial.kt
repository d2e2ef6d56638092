/*
 * Wraps a person, a facial photo string and a flag in a Parcelable, and its companion keeps two
 * pre-registration photo strings in the app's default SharedPreferences. The parcel layout is one
 * presence int, the nested Pessoa when present, the photo string, then the flag as an int, so
 * writeToParcel and CREATOR must keep the same order. clearFotoFacialSp clears a photo on the
 * given object and wipes both stored keys.
 */
package com.talbelia.center.model

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager

import com.talbelia.center.application.ScondApplication

class FotoFacial(
    var pessoa: Pessoa?,
    var fotoFacial: String? = null,
    var alterarFotoPessoa: Boolean = false
) : Parcelable {

    companion object {
        /**
         * The companion builds preferences as soon as it is initialized, and that reads this
         * context, so ScondApplication.appContext must be set before any companion member is
         * touched.
         */
        private val contextLazy: Lazy<Context> = lazy { ScondApplication.appContext }
        val context by contextLazy

        private val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        /**
         * apply() commits in the background. Passing null removes the key, so getFotoPreCadastroSp
         * then returns null.
         */
        fun salvarFotoPreCadastroSp(foto: String?) {
            preferences.edit().putString("SP_FOTO_FACIAL", foto).apply()
        }

        fun getFotoPreCadastroSp(): String? = preferences.getString("SP_FOTO_FACIAL", null)

        fun salvarFotoPreCadastroMoradorSp(foto: String?) {
            preferences.edit().putString("SP_FOTO_FACIAL_MORADOR", foto).apply()
        }

        fun getFotoPreCadastroMoradorSp(): String? =
            preferences.getString("SP_FOTO_FACIAL_MORADOR", null)

        /**
         * Only a Pessoa or a PessoaPreCadastro has its fotoFacial nulled; null or any other type
         * skips that step. Both stored keys are cleared in every case.
         */
        fun clearFotoFacialSp(pessoa: Any? = null) {
            when (pessoa) {
                is Pessoa -> pessoa.fotoFacial = null
                is PessoaPreCadastro -> pessoa.fotoFacial = null
                else -> {
                    // Nada a fazer
                }
            }
            salvarFotoPreCadastroSp(null)
            salvarFotoPreCadastroMoradorSp(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FotoFacial> =
            object : Parcelable.Creator<FotoFacial> {
                // The reads must follow writeToParcel: a 0 flag means no Pessoa bytes follow, and
                // any other value hands the parcel to Pessoa.CREATOR before the string is read.
                override fun createFromParcel(parcel: Parcel): FotoFacial {
                    return FotoFacial(
                        if (parcel.readInt() == 0) null else Pessoa.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FotoFacial?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The 0 or 1 marker comes first so the reader knows whether nested Pessoa data follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (pessoa == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pessoa!!.writeToParcel(dest, flags)
        }
        dest.writeString(fotoFacial)
        dest.writeInt(if (alterarFotoPessoa) 1 else 0)
    }
}
