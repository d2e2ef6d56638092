/*
 * Switches the selected account to the one whose schema matches, then reloads the session for it
 * with the same chain of calls as the account selection flow. Any failure falls back to the
 * account that was selected at construction, and that fallback is tried once. Work starts from
 * init, so constructing the object runs everything. listener is called at most once because it is
 * nulled after use. It fires when the schema is not found, when the target profile loads, or when
 * the fallback also fails. Person, account type and push requests keep running after the listener
 * has fired.
 */
package com.talbelia.center.model

import android.content.Context

import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.helper.PushHelper
import com.talbelia.center.helper.Skin.SkinUtils
import com.talbelia.center.helper.WearableConnectHelper
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.network.configuracoes.ConfiguracaoManger
import com.talbelia.center.network.login.LoginManager
import com.talbelia.center.network.meusDados.ContaManger
import com.talbelia.center.network.notificacao.PushManger
import com.talbelia.center.network.perfil.PerfilManger
import com.talbelia.center.network.pessoa.PessoaManager

class RequestsTrocarConta(private val context: Context, private val schema: String, private var listener: (() -> Unit)? = null) {

    /**
     * Declared before init, so it captures the selection before realizaRequest replaces it.
     */
    private val contaAtual = Conta.contaSelecionada
    /**
     * Becomes true once the fallback has started. It changes how both the profile success and
     * voltarContaAtual behave.
     */
    private var isRequetContaAtual = false
    init {
        realizaRequest()
    }

    private fun realizaRequest() {
        // The first match wins when schemas repeat. With no match, the listener fires and the
        // selection is left untouched.
        val conta = Conta.contas.firstOrNull { it.schema == schema }
        if (conta == null){
            listener?.invoke()
            return
        }
        Conta.salvaContaSelecionada(conta)
        refreshToken()
    }

    private fun refreshToken() {
        // There is no blocked-account check or consent dialog here. Skin, configuration and panic
        // check run on every account success, including during the fallback.
        LoginManager().refreshToken(success = { loginResponse ->
            val contaId: Int = context.getString(R.string.cod_integrador).toInt()
            loginResponse.salvarToken()
            Permission.processLoginToken(loginResponse.token)
            ContaManger().get(contaId , successBlock = {
                SkinUtils.getSkin(context)
                ConfiguracaoManger.get()
                ShortcutRequest(context).verificaPanico()
                getPerfilUsuario()
            }, errorBlock = {
                voltarContaAtual()
            })
        }, failure = {
            voltarContaAtual()
        })
    }

    private fun getPerfilUsuario() {
        PerfilManger().get(object : RetornoServidor<Perfil> {
            override fun sucesso(response: Perfil) {
                Perfil.perfilAtual = response
                // The caller is released as soon as the target profile loads. A later failure
                // still switches back to the previous account, but no listener is left to tell.
                if (!isRequetContaAtual) {
                    listener?.invoke()
                    listener = null
                }
                getPessoaLogada()
            }

            override fun error(error: String) {
                voltarContaAtual()
            }
        })
    }

    private fun getPessoaLogada() {
        PessoaManager().getPessoaLogada(success = { pessoa -> salvarPessoa(pessoa) }, failure = { voltarContaAtual() })
    }

    private fun salvarPessoa(pessoa: Pessoa) {
        pessoa.salvaPessoaLogada()
        getTipoConta()
    }

    private fun getTipoConta() {
        ContaManger().getTipoConta(successBlock = { tipoConta -> atualizarConta(tipoConta) }, errorBlock = { voltarContaAtual() })
    }

    private fun atualizarConta(tipo: String) {
        val conta = Conta.contaSelecionada
        conta?.tipoConta = tipo
        Conta.salvaContaSelecionada(conta)
        // The wearable sync starts without waiting for the push setup to finish.
        getAppIdOnSignal()
        WearableConnectHelper.sync(context)
    }

    /**
     * Every outcome still attempts token registration. On failure the stored app id, player id and
     * flag are left as they were.
     */
    private fun getAppIdOnSignal() {
        try {
            PushManger().getAppId(success = { resut ->
                PushHelper(context).oneSignaAppId = resut.appId
                PushHelper(context).oneSignaPlayerId = ""
                PushHelper(context).precisaEnviarPushParaServidor = true
                registarTokenOneSignal()
            }, failure = {
                registarTokenOneSignal()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            registarTokenOneSignal()
        }
    }

    private fun registarTokenOneSignal() {
        // Called without callbacks, so the chain ends here and nothing reports completion.
        PushHelper.setupTokenOneSignal(context)
    }

    // Restores the previously selected account and reloads its session
    private fun voltarContaAtual() {
        // If reloading the previous account also fails, stop here and report completion once.
        if (isRequetContaAtual) {
            listener?.invoke()
            listener = null
            return
        }
        // The flag is set before the refresh, so the next failure takes the branch above instead
        // of looping. A null contaAtual is saved as null.
        isRequetContaAtual = true
        Conta.salvaContaSelecionada(contaAtual)
        refreshToken()
    }
}
