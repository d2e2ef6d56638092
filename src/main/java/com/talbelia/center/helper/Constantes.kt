/*
 * Gathers the app's shared constants in one singleton: string keys for intent extras, shared
 * preferences and push data, integer request and shortcut codes, localized labels read from string
 * resources, and regular expressions for checking passwords. Most members are compile-time
 * constants and are inlined at each call site. The nested Enum object reads resources through the
 * application context, so it depends on that context being ready before first use. The nested
 * Regex object holds compiled patterns that each test one password rule.
 */
package com.talbelia.center.helper

import android.content.Context
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication

/**
 * Each const val is copied into the calling code at compile time, so a changed value only takes
 * effect in code recompiled against it.
 */
object Constantes {

    const val SHORTCUT = "SHORTCUT"
    /**
     * These two values are the Android package names of WhatsApp and WhatsApp Business, used to
     * point an intent or package lookup at one app or the other.
     */
    const val WHATSAPP = "com.whatsapp"
    const val WHATSAPP_BUSINESS = "com.whatsapp.w4b"
    /**
     * The string value, not the constant name, is what gets compared, so it must be kept exactly
     * as written wherever it is matched.
     */
    const val CUSTOM_NOIFICATION = "CUSTOM_NOIFICATION"
    const val LIGACAO_ATENDIDA = "LIGACAO_ATENDIDA"
    const val FINALIZAR_LIGACAO = "FINALIZAR_LIGACAO"
    const val LGPD = "LGPD"

    const val TAMANHO_PLACA = 7
    /**
     * These two codes are told apart only by being different, 1 versus 2.
     */
    const val SEGURANCA_CAMERA = 1
    const val SEGURANCA_ACESSOS = 2

    /**
     * These request codes, the permission codes, and the camera, gallery, file, QR and location
     * codes below are all distinct: 5, 6, 8, 101 to 106 and 124. A result handler can therefore
     * tell which request returned, and each value stays small enough for the 16-bit request-code
     * limit of the support library.
     */
    const val REQUEST_CLOSE_ACTIVITY = 5
    const val REQUEST_CLOSE_ACTIVITY_PRE_CADASTRO = 6
    const val REQUEST_CLOSE_ACTIVITY_OPCAO_VOTO = 8

    // PARAMETROS DAS TELAS DE PERMISSÕES
    const val REQUEST_ID_MULTIPLE_PERMISSIONS = 103
    const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124

    // UPDATE DE ICONES DO SHORTCUTS
    const val ATALHO_MEUS_DADOS = 0
    const val ATALHO_VEICULO = 4
    const val ATALHO_PETS = 5
    const val ATALHO_DADOS_ACESSO = 6
    const val ATALHO_DADOS_PESSOAIS = 7
    const val ATALHO_ENDERECO_CONTATO = 8
    const val ATALHO_MURAL_RECADOS = 9
    const val ATALHO_CORRESPONDENCIAS = 10

    const val CAMERA = 102
    const val GALLERY = 101
    const val FILE = 104
    const val REQUEST_CODE_QR_CODE = 105
    const val REQUEST_LOCATION_BACKGROUND = 106

    // SHARED PREFERENCES
    const val SHARED_PREF_NAME = "scondApp"
    const val SP_FOTO_FACIAL = "SP_FOTO_FACIAL"
    const val SP_USER_EMAIL = "USER_EMAIL"
    const val SP_USER_SENHA = "USER_PASSWORD"
    const val SP_DATA_REFRESH = "SP_DATA_REFRESH"
    const val SP_CONTA = "sp_conta"

    /**
     * The keys mix upper-case and lower-case styles, and only the literal string matters when
     * reading back.
     */
    const val SP_TOKEN_REFRESH = "token_refresh"
    const val SP_TOKEN = "token"
    const val SP_PESSOA_ID = "sp_pessoa_id"
    const val SP_PERMISSION = "sp_permission"
    const val SP_PESSOA_LOGADA = "sp_pessoa_logada"
    const val SP_CONTAS_ROLES = "sp_contas"
    const val SP_LINK_CHAVE_VIRTUAL = "SP_LINK_CHAVE_VIRTUAL"
    const val SP_PUSH = "SP_PUSH"
    const val TIME_OUT_RTSP = "TIME_OUT_RTSP"
    const val SP_TIME_ZONE = "SP_TIME_ZONE"
    const val SP_LOGO_SKIN = "SP_LOGO_SKIN"
    const val SP_TIPO_DOCUMENTO_ADMIN = "SP_TIPO_DOCUMENTO_ADMIN"
    const val SP_ENQUTE = "SP_ENQUTE"
    const val SP_PESSOA_MORADOR = "sp_pessoa_morador"
    const val SP_FOTO_FACIAL_MORADOR = "SP_FOTO_FACIAL_MORADOR"
    const val SP_PESSOA_PRE_CADASTRO = "SP_PESSOA_PRE_CADASTRO"
    const val SP_LINK_LISTA_CONVIDADOS_WHATS = "SP_LINK_LISTA_CONVIDADOS_WHATS"
    const val SP_LINK_VISITANTE_WHATS = "SP_LINK_VISITANTE_WHATS"
    const val SP_CONTATO_WHATS_APP = "SP_CONTATO_WHATS_APP"
    const val SP_LISTA_CONVIDADOS = "SP_LISTA_CONVIDADOS"
    const val SP_PRE_REGISTRATION_ALLOWED = "pre_registration_allowed"
    const val SP_CONVIDADO = "SP_CONVIDADO"
    const val SP_PREVISAO_VISITA = "SP_PREVISAO_VISITA"
    const val SP_AGENDAMENTO = "SP_AGENDAMENTO"
    const val SP_CONFIGURACOES = "SP_CONFIGURACOES"
    const val SP_EVENTO_DTO = "SP_EVENTO_DTO"
    const val SP_PERFIL = "perfil"
    const val SP_CONFIG_PSIM = "SP_CONFIG_PSIM"
    const val SP_PERMISSOES_APP = "SP_PERMISSOES_APP"
    const val SP_BIOMETRIA = "SP_BIOMETRIA"
    const val SP_LISTA_CONVIDADOS_AGENDAMENTO = "SP_LISTA_CONVIDADOS_AGENDAMENTO"
    const val SP_ACESSO_RAPIDO = "SP_ACESSO_RAPIDO"

    /**
     * This theme key sits outside the preference key block but is used as a plain key string in
     * the same way.
     */
    const val KEY_CURRENT_THEME = "current_theme"

    /**
     * These are keys for intent extras and bundle entries. Files that also import
     * android.os.Parcelable must qualify this object as Constantes.Parcelable.
     */
    object Parcelable {
        const val PUSH = "PUSH"
        const val PUSH_HOME = "PUSH_HOME"
        const val PUSH_LIGACAO = "PUSH_LIGACAO"
        /**
         * This value equals Push.PUSH_SEGURANCA, so data stored under one key can be read back
         * with the other.
         */
        const val PUSH_SEGURANCA = "PUSH_SEGURANCA"
        /**
         * Inside this object, an unqualified CAMERA is this string, not the outer integer code
         * 102.
         */
        const val CAMERA = "CAMERA"

        const val CORRESPONDENCIA = "CORRESPONDENCIA"
        const val RECADO_UNIDADE = "RECADO_UNIDADE"
        const val PET_PARCELABLE = "PET_PARCELABLE"

        const val CAMERA_USUARIO = "CAMERA_USUARIO"
        const val CAMERA_SENHA = "CAMERA_SENHA"
        const val CAMERA_URL = "CAMERA_URL"
        const val CAMERA_DGUARD_SERVIDOR = "CAMERA_DGUARD_SERVIDOR"
        const val CAMERA_DGUARD_AUTH_TOKEN = "CAMERA_DGUARD_AUTH_TOKEN"
        const val CAMERA_DGUARD_CAMERA_ID = "CAMERA_DGUARD_CAMERA_ID"
        const val CAMERA_DGUARD_PORTA = "CAMERA_DGUARD_PORTA"
        const val CAMERA_DGUARD_LOGIN = "CAMERA_DGUARD_LOGIN"
        const val CAMERA_DGUARD_SENHA = "CAMERA_DGUARD_SENHA"
        const val CAMERA_SISTEMA_WMS = "CAMERA_SISTEMA_WMS"
        const val IS_CAMERA_INTERNA = "IS_CAMERA_INTERNA"
        const val CAMERA_NOME = "CAMERA_NOME"
        const val PORTA_PARCELABLE = "PORTA_PARCELABLE"

        const val CHAMADO = "CHAMADO"
        const val LGPD_ID = "LGPD_ID"

        const val VEICULO_PARCELABLE = "VEICULO_PARCELABLE"
        const val PORTARIA_PARCELABLE = "PORTARIA_PARCELABLE"

        const val ASSEMBLEIA = "ASSEMBLEIA"
        const val ASSEMBLEIA_PAUTA = "ASSEMBLEIA_PAUTA"
        const val OPCAO_VOTO = "OPCAO_VOTO"
        const val OPCAO_VOTO_EDIT = "OPCAO_VOTO_EDIT"
        const val DOCUMENTOS = "DOCUMENTOS"
        const val MORADOR_PRE_CADASTRO = "MORADOR_PRE_CADASTRO"
        const val VEICULO_PRE_CADASTRO = "VEICULO_PRE_CADASTRO"
        const val PRE_CADASTRO_POSICAO = "PRE_CADASTRO_POSICAO"

        const val LISTA_CONVIDADOS_AGENDAMENTO = "LISTA_CONVIDADOS_AGENDAMENTO"
        const val LISTA_CONVIDADOS_ID = "LISTA_CONVIDADOS_ID"
        const val LISTA_CONVIDADOS_POSSUI_AGENDAMENTO = "LISTA_CONVIDADOS_POSSUI_AGENDAMENTO"
        const val CHAMADO_ID = "CHAMADO_ID"
        const val BLOCO_ID = "BLOCO_ID"
        const val MODULO_FACIAL = "MODULO_FACIAL"
        const val PRESTADOR_SERVICO = "PRESTADOR_SERVICO"

        const val DISPOSITIVO_LIST = "DISPOSITIVO_LIST"
        const val DISPOSITIVO_ID = "DISPOSITIVO_ID"
        const val AUTO_CADASTRO_ID = "AUTO_CADASTRO_ID"
        const val CATEGORIA_DOCUMENTO = "CATEGORIA_DOCUMENTO"
        const val ENQUETE_ID = "ENQUETE_ID"
        const val RECADO = "RECADO"

        const val MORA_COMIGO_PARCELABLE = "MORA_COMIGO_PARCELABLE"
        /**
         * The value is the same string as MORA_COMIGO_PARCELABLE, so both constants address one
         * bundle entry, and the later put replaces the earlier one.
         */
        const val MORA_COMIGO_PARCELABLE_ID = "MORA_COMIGO_PARCELABLE"
        const val DOCUMENTOS_ID = "DOCUMENTOS_ID"
        const val RECADO_ID = "RECADO_ID"
        const val RECADO_PESSOA = "RECADO_PESSOA"
        const val SENHA_LOGIN_LOCKER = "SENHA_LOGIN_LOCKER"
        const val UNIDADE_ID = "UNIDADE_ID"
        const val UNIDADE_PARCELABLE = "UNIDADE_PARCELABLE"
        const val DT_BASE = "DT_BASE"

        const val AGENDA_AREA_COMUM = "AGENDA_AREA_COMUM"
        const val AREA_COMUM = "AREA_COMUM"
        const val AGENDA_REGRA_AREA_COMUM = "AGENDA_REGRA_AREA_COMUM"
        const val EVENTO_PARCELABLE = "EVENTO_PARCELABLE"
        const val EVENTOS_LIST = "EVENTOS_LIST"
        const val EVENTO_DTO_PARCELABLE = "EVENTO_DTO_PARCELABLE"
        const val PREVISAO_VISITA_DTO = "PREVISAO_VISITA_DTO"
        const val CONFIG_PSIM = "CONFIG_PSIM"
        const val CONFIG_PORTA_PARCELABLE = "CONFIG_PORTA_PARCELABLE"
    }

    object Push {
        const val PUSH_SEGURANCA = "PUSH_SEGURANCA"
        /**
         * Push keys are matched case-sensitively, so this camelCase value must stay exactly as
         * written.
         */
        const val AUTORIZAR_NA_ENTRADA = "autorizarNaEntrada"
    }

    /**
     * Every label here is an eager val, so the first access to any member runs all the getString
     * calls at once. ScondApplication.appContext must already be set at that moment. The text is
     * then fixed for the life of the process, so a later locale change does not update it.
     */
    object Enum {
        /**
         * The lazy delegate does not defer anything in practice, because the property initializers
         * below read it while the object is being initialized.
         */
        private val context: Context by lazy { ScondApplication.appContext }

        val horariosLivres = context.getString(R.string.horarios_livres)
        val horariosLivresInter = context.getString(R.string.horarios_livres_intervalo)
        val horariosEspecificos = context.getString(R.string.horarios_especificos)
        val reservaUnica = context.getString(R.string.reserva_unica)

        val informeGenero = context.getString(R.string.informe_genero_pet)
        val femea = context.getString(R.string.femea)
        val macho = context.getString(R.string.macho)

        val assinatura = context.getString(R.string.assinatura)
        val codigo = context.getString(R.string.codigo)

        val locker = context.getString(R.string.locker)

        val informePortePet = context.getString(R.string.informe_porte_pet)
        val mini = context.getString(R.string.mini)
        val pequeno = context.getString(R.string.pequeno)
        val medio = context.getString(R.string.medio)
        val grande = context.getString(R.string.grande)
        val gigante = context.getString(R.string.gigante)

        val residencia = context.getString(R.string.residencia)
        val alugado = context.getString(R.string.alugado)
        val desocupado = context.getString(R.string.desocupado)

        val novo = context.getString(R.string.novo)
        val emAndamento = context.getString(R.string.em_andamento)
        val aguardando = context.getString(R.string.aguardando)
        val resolvido = context.getString(R.string.resolvido)
        val reaberto = context.getString(R.string.reaberto)
        val rejeitado = context.getString(R.string.rejeitado)

        val bicicleta = context.getString(R.string.bicicleta)
        val carro = context.getString(R.string.carro)
        val moto = context.getString(R.string.moto)
        val outros = context.getString(R.string.outros)
    }

    object Regex {
        /**
         * Matched against a whole string, this requires at least seven characters other than line
         * breaks: "abc1234" passes and "abc123" fails.
         */
        val minLengthRegex = kotlin.text.Regex(".{7,}")
        /**
         * This matches any character outside ASCII letters and digits, including a space or an
         * accented letter. For example, "Senha1!" matches because of "!" and "Senha1é" matches
         * because of "é".
         */
        val specialCharRegex = kotlin.text.Regex(".*[^a-zA-Z0-9].*")
        /**
         * Only ASCII A to Z count as upper case here, so "É" alone does not satisfy this rule.
         */
        val uppercaseRegex = kotlin.text.Regex(".*[A-Z].*")
        val lowercaseRegex = kotlin.text.Regex(".*[a-z].*")
        /**
         * Only the ASCII digits 0 to 9 satisfy this rule.
         */
        val numberRegex = kotlin.text.Regex(".*[0-9].*")
    }

}
