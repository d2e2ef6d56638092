/*
 * Models a person record that is read from and written to JSON with Gson, using SerializedName to
 * map server keys, and passed between Android components as a Parcelable. Identity documents live
 * in two places, the cpf/rg fields and the documentos list: setDocumentos builds the list from the
 * fields, and getCpf/getRg copy matching entries back, with the document type chosen by whether
 * sociedade marks the person as foreign. The companion stores a logged-in person and a resident
 * person as JSON in shared preferences, moving a value still held in an older preferences file on
 * first read. It also answers unit, group and permission checks from the stored logged-in person.
 * writeToParcel and CREATOR must handle fields in the same order.
 */
package com.talbelia.center.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.auth.Permission
import com.talbelia.center.enums.Parentesco
import com.talbelia.center.enums.SituacaoUnidade
import com.talbelia.center.extension.string
import com.talbelia.center.helper.SharedPreferencesHelper

/**
 * CPF and RG are evaluated once, when the object is built, from TipoDocumentoAdmin. They travel in
 * the parcel, so an unparcelled copy keeps the sender's values. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor.
 */
class Pessoa(
    @SerializedName("id")
    var idPessoa: Int? = null,
    var nome: String? = "",
    var sobrenome: String? = "",
    var nomeTratamento: String? = "",
    var telefone: String? = null,
    @SerializedName("telefone2")
    var celular: String? = null,
    var email: String? = null,
    @SerializedName("cpfCnpj")
    private var cpf: String? = null,
    var profissao: String? = "",
    var dataNascimento: String? = null,
    private var sociedade: String? = null,
    var foto: String? = null,
    var fotoFacial: String? = null,
    private var rg: String? = null,
    var parentesco: Parentesco? = null,
    var segurancaPessoa: SegurancaPessoa? = null,
    var isResponsavel: Boolean = false,
    var isAtiva: Boolean = false,
    private var criarUsuario: Boolean = false,
    @SerializedName("habilitarCampoCriarUsuario")
    var isHabilitarCampoCriarUsuario: Boolean = false,
    @SerializedName("primeiroAcesso")
    var isPrimeiroAcesso: Boolean = false,
    var escolaridade: Escolaridade? = null,
    var estadoCivil: EstadoCivil? = null,
    var nacionalidade: String? = "",
    @SerializedName("documentosDTO")
    var documentos: MutableList<PessoaDocumento> = mutableListOf(),
    var pessoaUnidades: MutableList<PessoaUnidade>? = null,
    var grupos: MutableList<GrupoPessoa>? = null,
    var configNotificacaoEvento: ConfigNotificacaoEvento? = null,
    private val CPF: String? = TipoDocumentoAdmin.descByTipo("PFPRINCIPAL"),
    private val RG: String? = TipoDocumentoAdmin.descByTipo("PFSECUNDARIO"),
): Parcelable {

    // Replaces documentos with exactly two entries: cpf under the principal type and rg under the
    // secondary type. The types depend on isEstrangeira at call time, so setSociedade must be
    // called first for a foreign person to get the foreign types.
    fun setDocumentos() {

        // A new list is assigned, so any list obtained earlier from documentos is left unchanged.
        documentos = mutableListOf()

        documentos.apply {
            add(
                PessoaDocumento(
                    cpf,
                    pfPrincipal()
                )
            )
            add(
                PessoaDocumento(
                    rg,
                    pfSecundario()
                )
            )
        }
    }

    // For a foreign person, the description is looked up on every call. Otherwise the CPF value
    // captured at construction is returned. A null result makes getCpf skip the document lookup
    // and keep cpf.
    private fun pfPrincipal(): String? =
        if (isEstrangeira()) {
            TipoDocumentoAdmin.descByTipo("ESTRANGEIRO_PRINCIPAL")
        } else {
            CPF
        }

    private fun pfSecundario(): String? =
        if (isEstrangeira()) {
            TipoDocumentoAdmin.descByTipo("ESTRANGEIRO_SECUNDARIO")
        } else {
            RG
        }

    // Null reads as PESSOA_FISICA here. isEstrangeira compares the raw field, so null also counts
    // as not foreign there.
    fun getSociedade(): String = sociedade ?: "PESSOA_FISICA"

    fun setSociedade(sociedade: String?) {
        this.sociedade = sociedade
    }

    // Only two values can result from this overload, while setSociedade(String?) accepts any
    // value, including null.
    fun setSociedade(isEstrangeiro: Boolean) {
        if (isEstrangeiro) {
            sociedade = "PESSOA_ESTRANGEIRA"
            return
        }
        sociedade = "PESSOA_FISICA"
    }

    // Reading the document also refreshes the stored value from the document list
    fun getCpf(): String {
        // This overwrites cpf with the matching document. If no document of the current type
        // exists, the current cpf is kept.
        cpf = pfPrincipal()?.let { getDocumentoByTipo(it) } ?: cpf
        // Example: a foreign person with cpf "111" and documentos holding ("X123", foreign
        // principal type) ends with cpf "X123". With no such entry, cpf stays "111". A null cpf
        // returns "".
        return cpf ?: ""
    }

    fun setCpf(cpf: String?) {
        this.cpf = cpf
    }

    fun getRg(): String {
        // Same as getCpf. This overwrites rg with the matching document, or keeps rg if there is
        // none.
        rg = pfSecundario()?.let { getDocumentoByTipo(it) } ?: rg
        return rg ?: ""
    }

    fun setRg(rg: String?) {
        this.rg = rg
    }

    fun setCriarUsuario(criarUsuario: Boolean) {
        this.criarUsuario = criarUsuario
    }

    // The first entry of the given type wins when types repeat. A missing entry or a null
    // documento gives null, which makes getCpf/getRg keep their current field.
    private fun getDocumentoByTipo(tipoDocumento: String) : String? =
        documentos.find {
            it.tipoDocumento == tipoDocumento
        }?.documento

    // Only newlines and spaces are removed before taking the first character. Example: "\n Maria"
    // gives "M". A null, empty or all-space nome gives "".
    val primeiraLetraNome: String
        get() {
            return nome?.replace("\n", "")
                ?.replace(" ", "")
                ?.firstOrNull()?.toString() ?: ""
        }

    // Requires nome to be non-null whenever nomeTratamento is null or empty. Example:
    // nomeTratamento "" and nome "Ana" gives "Ana".
    val nomeDeApresentacao: String
        get() {
            return if (!nomeTratamento.isNullOrEmpty()) nomeTratamento!! else nome!!
        }

    // Gson serializes fields, not getters, so private fields such as cpf, rg, CPF and RG go into
    // the JSON as they stand. apply() writes asynchronously, and getPessoaLogada reads the value
    // back.
    fun salvaPessoaLogada() {
        val editor = SharedPreferencesHelper.sharedPreferences.edit()
        editor.putString("sp_pessoa_logada", Gson().toJson(this))
        editor.apply()
    }

    // Same as salvaPessoaLogada but under the resident key, which getPessoaMorador reads.
    fun salvaPessoaMorador() {
        val editor = SharedPreferencesHelper.sharedPreferences.edit()
        editor.putString("sp_pessoa_morador", Gson().toJson(this))
        editor.apply()
    }

    fun isEstrangeira() = sociedade == "PESSOA_ESTRANGEIRA"

    // Always installs a new config that carries only acesso. When the old config has an idConfig,
    // that id is kept and the person is linked through idPessoa. Other values of the old config
    // are not carried over.
    fun setConfigNotificacaoEvento(acesso: Boolean) {
        val configTemp = ConfigNotificacaoEvento()
        configTemp.acesso = acesso
        if (configNotificacaoEvento?.idConfig == null) {
            configNotificacaoEvento = configTemp
        } else {
            configTemp.apply {
                // The old id is read here, before the old config is replaced.
                idConfig = configNotificacaoEvento!!.idConfig
                pessoa = ObjectId(idPessoa)
                configNotificacaoEvento = configTemp
            }
        }
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a flag: 0 for null, or 1 followed by the value. Lists are
    // written as a count followed by their elements. Example: idPessoa 42 writes 1, 42, and null
    // writes a single 0. createFromParcel must read in exactly this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (idPessoa == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idPessoa!!)
        }
        dest.writeString(nome)
        dest.writeString(sobrenome)
        dest.writeString(nomeTratamento)
        dest.writeString(telefone)
        dest.writeString(celular)
        dest.writeString(email)
        dest.writeString(cpf)
        dest.writeString(profissao)
        dest.writeString(dataNascimento)
        dest.writeString(sociedade)
        dest.writeString(foto)
        dest.writeString(fotoFacial)
        dest.writeString(rg)
        if (parentesco == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by enum name and restored with valueOf, so the name must match a Parentesco
            // constant when read.
            dest.writeString(parentesco?.name)
        }
        if (segurancaPessoa == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            segurancaPessoa!!.writeToParcel(dest, flags)
        }
        // Booleans go in as 1 or 0 and are read back as != 0.
        dest.writeInt(if (isResponsavel) 1 else 0)
        dest.writeInt(if (isAtiva) 1 else 0)
        dest.writeInt(if (criarUsuario) 1 else 0)
        dest.writeInt(if (isHabilitarCampoCriarUsuario) 1 else 0)
        dest.writeInt(if (isPrimeiroAcesso) 1 else 0)
        if (escolaridade == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            escolaridade!!.writeToParcel(dest, flags)
        }
        if (estadoCivil == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            estadoCivil!!.writeToParcel(dest, flags)
        }
        dest.writeString(nacionalidade)

        // documentos is never null, so it has no flag. Example: two documents write 2 and then
        // both entries.
        dest.writeInt(documentos.size) // write size
        documentos.forEach { documento ->    // write values
            documento.writeToParcel(dest, flags)
        }

        // A flag of 0 means null. An empty list writes 1 and then 0, so the reader can tell null
        // from empty.
        if (pessoaUnidades == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pessoaUnidades!!.size) // write size
            pessoaUnidades!!.forEach { pessoaUnidade ->    // write values
                pessoaUnidade.writeToParcel(dest, flags)
            }
        }
        if (grupos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(grupos!!.size) // write size
            grupos!!.forEach { grupoPessoa ->    // write values
                grupoPessoa.writeToParcel(dest, flags)
            }
        }
        if (configNotificacaoEvento == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            configNotificacaoEvento!!.writeToParcel(dest, flags)
        }
        // Written last, so they are also read last.
        dest.writeString(CPF)
        dest.writeString(RG)
    }

    companion object {

        /**
         * Reads the values in the same sequence as writeToParcel. For each nullable value, the
         * flag is read before any data.
         */
        @JvmField val CREATOR: Parcelable.Creator<Pessoa> = object : Parcelable.Creator<Pessoa> {
            override fun createFromParcel(pc: Parcel): Pessoa {
                // The condition runs first, so the flag int is consumed before the id int.
                val idPessoa: Int? = if (pc.readInt() == 0) null else pc.readInt()
                val nome = pc.readString()
                val sobrenome = pc.readString()
                val nomeTratamento = pc.readString()
                val telefone = pc.readString()
                val celular = pc.readString()
                val email = pc.readString()
                val cpf = pc.readString()
                val profissao = pc.readString()
                val dataNascimento = pc.readString()
                val sociedade = pc.readString()
                val foto = pc.readString()
                val fotoFacial = pc.readString()
                val rg = pc.readString()
                val parentesco: Parentesco? = if (pc.readInt() == 0) null else Parentesco.valueOf(pc.readString()!!)
                val segurancaPessoa: SegurancaPessoa? = if (pc.readInt() == 0) null else SegurancaPessoa.CREATOR.createFromParcel(pc)
                val isResponsavel = pc.readInt() != 0
                val isAtiva = pc.readInt() != 0
                val isCriarUsuario = pc.readInt() != 0
                val isHabilitarCampoCriarUsuario = pc.readInt() != 0
                val isPrimeiroAcesso = pc.readInt() != 0
                val escolaridade: Escolaridade? = if (pc.readInt() == 0) null else Escolaridade.CREATOR.createFromParcel(pc)
                val estadoCivil: EstadoCivil? = if (pc.readInt() == 0) null else EstadoCivil.CREATOR.createFromParcel(pc)
                val nacionalidade = pc.readString()
                val documentos: MutableList<PessoaDocumento> = mutableListOf()
                pc.readInt().also { size ->
                    repeat(size) {
                        documentos.add(PessoaDocumento.CREATOR.createFromParcel(pc))
                    }
                }
                // Restored as an ArrayList. A flag of 0 gives null, not an empty list.
                val pessoaUnidades: ArrayList<PessoaUnidade>? = if (pc.readInt() == 0) null else {
                    val list = ArrayList<PessoaUnidade>()
                    val size = pc.readInt()    // read size
                    for (i in 0 until size) {
                        val pessoaUnidade = PessoaUnidade.CREATOR.createFromParcel(pc)        // read values
                        list.add(pessoaUnidade)
                    }
                    list
                }
                val grupos: ArrayList<GrupoPessoa>? = if (pc.readInt() == 0) null else {
                    val list = ArrayList<GrupoPessoa>()
                    val size = pc.readInt()    // read size
                    for (i in 0 until size) {
                        val grupo = GrupoPessoa.CREATOR.createFromParcel(pc)        // read values
                        list.add(grupo)
                    }
                    list
                }
                val configNotificacaoEvento: ConfigNotificacaoEvento? = if (pc.readInt() == 0) null else ConfigNotificacaoEvento.CREATOR.createFromParcel(pc)
                val CPF = pc.readString()
                val RG = pc.readString()

                // Arguments are positional and must follow the constructor's parameter order. cpf,
                // rg and criarUsuario reach the private parameters this way.
                return Pessoa(idPessoa, nome, sobrenome, nomeTratamento, telefone, celular, email, cpf,
                    profissao, dataNascimento, sociedade, foto, fotoFacial, rg, parentesco,
                    segurancaPessoa, isResponsavel, isAtiva, isCriarUsuario, isHabilitarCampoCriarUsuario,
                    isPrimeiroAcesso, escolaridade, estadoCivil, nacionalidade, documentos, pessoaUnidades,
                    grupos, configNotificacaoEvento, CPF, RG)
            }

            override fun newArray(size: Int): Array<Pessoa?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The JvmName keeps this getter's JVM signature from clashing with the static
         * getPessoaLogada(). Each access re-reads and re-parses preferences, and nothing is
         * cached.
         */
        @get:JvmName("pessoaLogadaSalva")
        val pessoaLogada: Pessoa?
            get() = getPessoaLogada()

        @JvmStatic
        fun getPessoaLogada(): Pessoa? {
            val sharedPreferencesAntigo = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            return try {
                // The old file is consulted only when migrateFromOldPrefs returns true. Otherwise
                // the current preferences are read.
                val valorAntigo = if (SharedPreferencesHelper.migrateFromOldPrefs("sp_pessoa_logada", sharedPreferencesAntigo))
                    sharedPreferencesAntigo.getString("sp_pessoa_logada", null)
                else null
                if (valorAntigo != null) {
                    // Move the value from the old preferences file to the current one
                    val editor = SharedPreferencesHelper.sharedPreferences.edit()
                    editor.putString("sp_pessoa_logada", valorAntigo)
                    editor.apply()
                    // The old value is removed after being copied, so a later call takes the else
                    // branch.
                    sharedPreferencesAntigo.edit().remove("sp_pessoa_logada").apply()
                    // Parsing happens after the move, so a value that fails to parse is still
                    // moved before the exception leads to null.
                    Gson().fromJson(valorAntigo, Pessoa::class.java)
                } else {
                    SharedPreferencesHelper.sharedPreferences.getString("sp_pessoa_logada", null)
                        ?.let { Gson().fromJson(it, Pessoa::class.java) }
                }
            } catch (e: Exception) {
                // Any exception while reading preferences or parsing JSON gives null, the same
                // result as having no stored person.
                null
            }
        }

        @JvmStatic
        fun getPessoaMorador(): Pessoa? {
            val sharedPreferencesAntigo = ScondApplication.appContext.getSharedPreferences("scondApp", Context.MODE_PRIVATE)
            return try {
                val valorAntigo = if (SharedPreferencesHelper.migrateFromOldPrefs("sp_pessoa_morador", sharedPreferencesAntigo))
                    sharedPreferencesAntigo.getString("sp_pessoa_morador", null)
                else null
                if (valorAntigo != null) {
                    // Move the value from the old preferences file to the current one
                    val editor = SharedPreferencesHelper.sharedPreferences.edit()
                    editor.putString("sp_pessoa_morador", valorAntigo)
                    editor.apply()
                    sharedPreferencesAntigo.edit().remove("sp_pessoa_morador").apply()
                    Gson().fromJson(valorAntigo, Pessoa::class.java)
                } else {
                    SharedPreferencesHelper.sharedPreferences.getString("sp_pessoa_morador", null)
                        ?.let { Gson().fromJson(it, Pessoa::class.java) }
                }
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun isUnidadeAssociada(): Boolean {
            // Reads the logged-in person from preferences on each call. No stored person gives a
            // null list and so false.
            val pessoaUnidades = getPessoaLogada()?.pessoaUnidades
            return validarPessoaUnidadeAtiva(pessoaUnidades)
        }

        /**
         * True when any link has no end date and its unit is not DESOCUPADO. A null unidade or
         * situacao passes the != test. A null or empty list gives false.
         */
        fun validarPessoaUnidadeAtiva(pessoasUnidades: List<PessoaUnidade>?) =
            pessoasUnidades?.any {
                it.dataFim == null && it.unidade?.situacao != SituacaoUnidade.DESOCUPADO
            } ?: false

        @JvmStatic
        fun isUnidadeAtiva(): Boolean {
            // Checks only dataFim, so a link to a DESOCUPADO unit counts here but not in
            // isUnidadeAssociada.
            return getPessoaLogada()?.pessoaUnidades?.any { it.dataFim == null } ?: false
        }

        fun isGrupoAdm(): Boolean {
            // Group names are compared ignoring case, so "administrador" also matches.
            return getPessoaLogada()?.grupos?.any { "Administrador".equals(it.nome, true) } ?: false
        }

        /**
         * Requires nome to be non-null. Example: nome "Ana" with a 30-character sobrenome gives
         * "Ana " followed by the first 23 characters and "...". A 23-character sobrenome is kept
         * whole.
         */
        fun nomeSobrenome(pessoa: Pessoa) : String {
            if (pessoa.sobrenome.isNullOrEmpty()) {
                return pessoa.nome!!
            }
            // Surnames longer than 23 characters are cut
            val sobrenome = if (pessoa.sobrenome!!.length <= 23)
                pessoa.sobrenome!!
            else pessoa.sobrenome!!.substring(0, 23) + "..."
            return pessoa.nome!! + " " + sobrenome
        }

        /**
         * Without a stored logged-in person, the app name is used in the greeting in place of the
         * person's name.
         */
        fun olaNomeAcessoRapido() = string(R.string.ola_nome_pessoa_logada,  getPessoaLogada()?.nomeDeApresentacao ?: string(R.string.app_name))

        /**
         * Delegates to Permission.hasPermission with a fixed permission code. The check does not
         * depend on any Pessoa instance.
         */
        fun isVisualizar(): Boolean =
            Permission.hasPermission("106_R")
    }
}
