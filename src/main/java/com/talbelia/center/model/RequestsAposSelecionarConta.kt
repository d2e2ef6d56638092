/*
 * Runs the chain of server calls that follows choosing an account and ends by calling sucesso or
 * erro on requestResponse. The order is: blocked-account check, token refresh, account fetch,
 * consent dialog, configuration, profile, logged person, account type, biometric prompt and push
 * registration. Each step starts the next one from its success callback. isUnidade is set by
 * realizaRequest and read later inside those callbacks. When it is true, the chain skips the
 * consent dialog, panic check, biometrics and push, and reports success once the account type is
 * saved. Every failure goes through mostrarErro.
 */
package com.talbelia.center.model

import android.content.Context

import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.helper.PushHelper
import com.talbelia.center.helper.WearableConnectHelper
import com.talbelia.center.interfaces.RequestDelegate
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.network.configuracoes.ConfiguracaoManger
import com.talbelia.center.network.login.LoginManager
import com.talbelia.center.network.meusDados.ContaManger
import com.talbelia.center.network.notificacao.PushManger
import com.talbelia.center.network.perfil.PerfilManger
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.viewModel.AceiteLGPDDialog
import com.talbelia.center.viewModel.AceiteLGPDEnum
import com.talbelia.center.viewModel.BiometriaAceitarDialog

/**
 * contaAtual is handed to the consent dialog. When it is non-null, validarBiometria skips the
 * biometric prompt.
 */
class RequestsAposSelecionarConta(val context: Context, val requestResponse: RequestDelegate, val contaAtual: Conta? = null) {

    /**
     * Read inside asynchronous callbacks long after realizaRequest returns, so a second call
     * before the first chain ends changes the path the first chain takes.
     */
    private var isUnidade: Boolean = false

    fun realizaRequest(isUnidade: Boolean = false) {
        this.isUnidade = isUnidade
        // The check already reports its own error, so returning here stops the chain before any
        // network call.
        if (isIntegradorInadimplente()) return

        refreshToken()
    }

    private fun refreshToken() {

        // The token is saved and processed by Permission before the account fetch starts. The
        // account id comes from the cod_integrador resource, and toInt throws if that text is not
        // numeric.
        LoginManager().refreshToken(success = { loginResponse ->
            loginResponse.salvarToken()
            Permission.processLoginToken(loginResponse.token)

            val contaId: Int = context.getString(R.string.cod_integrador).toInt()
            ContaManger().get(contaId, successBlock = {
                if (isUnidade) {
                    // Unit path: loads the configuration and goes straight to the profile, with no
                    // consent dialog and no panic check.
                    ConfiguracaoManger.get()
                    getPerfilUsuario()
                    return@get
                }
                AceiteLGPDDialog(context, it.lgpdAceite, contaAtual) { aceiteEnum ->
                    if (AceiteLGPDEnum.ACEITOU == aceiteEnum) {
                        ConfiguracaoManger.get()
                        ShortcutRequest(context).verificaPanico()
                        getPerfilUsuario()
                        return@AceiteLGPDDialog
                    }

                    // Any answer other than ACEITOU ends the chain. VOLTAR reports the literal
                    // "LGPD", and any other answer reports the erro_lgpd text.
                    var lgpdErro: String = ""
                    if (AceiteLGPDEnum.VOLTAR == aceiteEnum) {
                        lgpdErro = "LGPD"
                    } else {
                        lgpdErro = context.getString(R.string.erro_lgpd)
                    }
                    mostrarErro(lgpdErro)
                }
            }, errorBlock = {
                mostrarErro()
            })
        }, failure = {
            mostrarErro(it)
        })
    }

    /**
     * The profile is stored globally before the person is fetched. On failure the server message
     * is dropped and erro receives an empty string.
     */
    private fun getPerfilUsuario() {
        PerfilManger().get(object : RetornoServidor<Perfil> {
            override fun sucesso(response: Perfil) {
                Perfil.perfilAtual = response
                getPessoaLogada()
            }

            override fun error(error: String) {
                mostrarErro()
            }
        })
    }

    /**
     * A null selected account counts as not blocked. Only acessoBloqueado true stops the flow,
     * reporting the alerta_inadimplente text.
     */
    private fun isIntegradorInadimplente(): Boolean {
        val conta = Conta.contaSelecionada
        if (conta != null) {
            if (conta!!.acessoBloqueado) {
                val error = context.getString(R.string.alerta_inadimplente)
                mostrarErro(error)
                return true
            }
        }
        return false
    }

    private fun getPessoaLogada() {
        PessoaManager().getPessoaLogada(success = { pessoa -> salvarPessoa(pessoa) }, failure = { mostrarErro() })
    }

    private fun salvarPessoa(pessoa: Pessoa) {
        pessoa.salvaPessoaLogada()
        getTipoConta()
    }

    private fun getTipoConta() {
        ContaManger().getTipoConta(successBlock = { tipoConta -> atualizarConta(tipoConta) }, errorBlock = { mostrarErro() })
    }

    /**
     * Writes the fetched type onto the selected account and saves it; with no selection, null is
     * passed on unchanged. Non-unit requests start the wearable sync right after validarBiometria
     * returns, without waiting for the dialog or the push setup.
     */
    private fun atualizarConta(tipo: String) {
        val conta = Conta.contaSelecionada
        conta?.tipoConta = tipo
        Conta.salvaContaSelecionada(conta)

        if (isUnidade) {
            requestResponse.sucesso()
            return
        }
        validarBiometria()
        WearableConnectHelper.sync(context)
    }

    private fun validarBiometria() {
        if (contaAtual != null) {
            getAppIdOnSignal()
            return
        }
        BiometriaAceitarDialog(context) {
            getAppIdOnSignal()
        }
    }

    /**
     * Push setup never reports erro: a failed or throwing app-id request still ends in sucesso. On
     * success the app id is stored, the player id is cleared and the resend flag is set before
     * registration.
     */
    private fun getAppIdOnSignal() {
        try {
            PushManger().getAppId(success = { resut ->
                PushHelper(context).oneSignaAppId = resut.appId
                PushHelper(context).oneSignaPlayerId = ""
                PushHelper(context).precisaEnviarPushParaServidor = true
                registarTokenOneSignal()
            }, failure = {
                requestResponse.sucesso()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            requestResponse.sucesso()
        }
    }

    /**
     * Both outcomes of the token setup report sucesso, so registration problems never fail the
     * account selection.
     */
    private fun registarTokenOneSignal() {
        PushHelper.setupTokenOneSignal(context, {
            requestResponse.sucesso()
        }, {
            requestResponse.sucesso()
        })
    }

    /**
     * Permission is cleared before the delegate sees the error, so a failed chain leaves no
     * processed token permissions behind.
     */
    private fun mostrarErro(error: String = "") {
        Permission.clean()
        requestResponse.erro(error)
    }

}
