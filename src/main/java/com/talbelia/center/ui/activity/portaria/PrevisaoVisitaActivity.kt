package com.talbelia.center.ui.activity.portaria

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityViewPagerBinding
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ButtonHelper
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.interfaces.PrevisaoVisitaDelegate
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.PrevisaoVisitaDTO
import com.talbelia.center.model.PrevisaoVisitaValidacoes
import com.talbelia.center.model.ValidaDadosPrevisaoVisita
import com.talbelia.center.model.Visitante
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.network.previsaoVisita.PrevisaoVisitaManger
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.adapter.PortariaAbasAdapter
import com.talbelia.center.ui.fragment.previsaoAbas.PrevisaoDatasFragment
import com.talbelia.center.ui.fragment.previsaoAbas.PrevisaoGeralFragment
import com.talbelia.center.ui.fragment.previsaoAbas.PrevisaoObservacaoFragment
import com.talbelia.center.ui.fragment.previsaoAbas.PrevisaoServicoFragment
import com.talbelia.center.ui.fragment.previsaoAbas.PrevisaoVisitanteFragment

class PrevisaoVisitaActivity : BaseBindingActivity<ActivityViewPagerBinding>(ActivityViewPagerBinding::inflate) {

    private var previsaoVisita: PrevisaoVisita? = null
    private lateinit var previsaoVisitaDTO: PrevisaoVisitaDTO
    private lateinit var progressDialog: ProgressDialog
    private var telefoneValido = true

    /**
     * Método de callback chamado quando a atividade é criada pela primeira vez.
     * Inicializa os objetos, obtém a previsão, configura a barra de ferramentas e define o clique do botão de salvar.
     *
     * @param savedInstanceState O estado da instância previamente salvo, se houver.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before getPrevisao and setupToolbar, because both read the lateinit
        // previsaoVisitaDTO and would throw if it were not yet assigned.
        inicializaObjetos()
        getPrevisao()
        setupToolbar()
        binding.btnSalvar.setOnClickListener {
            atualizarPrevisao()
        }
    }

    /**
     * Configura a barra de ferramentas da atividade e define o título baseado no tipo de previsão de visita.
     */
    private fun setupToolbar() {
        with(binding.includeToolbar.toolbar) {
            setSupportActionBar(this)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                title = titleToolbar()
            }
        }
    }

    /**
     * Determina o título da barra de ferramentas com base no status do prestador de serviço.
     *
     * @return O título a ser exibido na barra de ferramentas.
     */
    private fun titleToolbar() : String {
       return if (previsaoVisitaDTO.prestarServico) getString(R.string.tipo_prestador)
        else getString(R.string.previsao_visita)
    }

    /**
     * Inicializa o objeto `previsaoVisitaDTO` a partir dos extras da intenção, ou cria um novo objeto padrão se não houver extras.
     */
    private fun inicializaObjetos(){
        // When the extra is absent, a default DTO is used, and its idPrevisaoVisita is what
        // getPrevisao requests.
        previsaoVisitaDTO = intent.getParcelableExtra("PREVISAO_VISITA_DTO")
            ?: PrevisaoVisitaDTO()
    }

    /**
     * Obtém os detalhes da previsão de visita a partir do PrevisaoVisitaManager e atualiza a interface do usuário
     * com base na resposta.
     */
    private fun getPrevisao() {
        progressDialog = Alertas.carregando(this, "")
        progressDialog.show()
        PrevisaoVisitaManger().getPrevisao(previsaoVisitaDTO.idPrevisaoVisita,
            success = {
                progressDialog.dismiss()
                previsaoVisita = it
                if (it.visitante == null){
                    // Replaces a missing visitante with an empty one, so the fragments and the
                    // CPF/RG checks in validaBotaoSalvar always receive a visitante.
                    previsaoVisita?.visitante = Visitante()
                }

                setTipoValidacao()
                setupAbas()
                validaBotaoSalvar()
            },
            failure = {
                progressDialog.dismiss()
                Alertas.snackErro(binding.btnSalvar, it)
            }
        )
    }

    /**
     * Define o tipo de validação para a previsão de visita com base no tipo de validação atual (período ou não).
     */
    private fun setTipoValidacao() {
        // A null tipoValidacao counts as not a period.
        val periodo = previsaoVisita?.tipoValidacao?.isPeriodo == true
        // The !! holds because getPrevisao assigns previsaoVisita before calling this.
        previsaoVisita?.tipoValidacao =
            PrevisaoVisitaValidacoes(context).getTipoValidacao(previsaoVisita!!, periodo)
    }


    /**
     * Configura as abas da interface do usuário, adicionando fragmentos para diferentes seções dos detalhes da previsão de visita.
     */
    private fun setupAbas() {
        // Tab order is Visitante, Datas, Geral, then Servico only for service providers, then
        // Observacao.
        val adapter = PortariaAbasAdapter(supportFragmentManager)
        adapter.addItem(fragmentVisitante(),  getString(R.string.visitante))
        adapter.addItem(fragmentDatas(),  getString(R.string.datas))
        adapter.addItem(fragmentGeral(),  getString(R.string.geral))

        if (previsaoVisitaDTO.prestarServico) {
            adapter.addItem(fragmentServico(),  getString(R.string.servico))
        }

        adapter.addItem(fragmentObservacao(),  getString(R.string.obs_previsao))

        binding.viewpager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewpager)
    }


    /**
     * Cria o fragmento `PrevisaoGeralFragment` para exibir informações gerais da previsão de visita.
     *
     * @return O fragmento `PrevisaoGeralFragment` configurado com a previsão e uma interface de delegação.
     */
    private fun fragmentGeral() : Fragment{
        // Each fragment reports its edited copy through the delegate. The activity adopts that
        // copy as the current previsaoVisita and re-evaluates the save button.
        return PrevisaoGeralFragment.create(previsaoVisita!!, previsaoVisitaDTO.prestarServico ,object : PrevisaoVisitaDelegate {
            override fun atualizaPrevisao(previsaoVisita: PrevisaoVisita) {
                this@PrevisaoVisitaActivity.previsaoVisita = previsaoVisita
                validaBotaoSalvar()
            }
        })
    }

    /**
     * Cria o fragmento `PrevisaoDatasFragment` para exibir informações sobre datas da previsão de visita.
     *
     * @return O fragmento `PrevisaoDatasFragment` configurado com a previsão e uma interface de delegação.
     */
    private fun fragmentDatas() : Fragment {
        return PrevisaoDatasFragment.create(previsaoVisita!!, object : PrevisaoVisitaDelegate {
            override fun atualizaPrevisao(previsaoVisita: PrevisaoVisita) {
                this@PrevisaoVisitaActivity.previsaoVisita = previsaoVisita
                validaBotaoSalvar()
            }
        })
    }

    /**
     * Cria o fragmento `PrevisaoVisitanteFragment` para exibir informações sobre o visitante.
     *
     * @return O fragmento `PrevisaoVisitanteFragment` configurado com a previsão e uma interface de delegação.
     */
    private fun fragmentVisitante() : Fragment {
        // Only this fragment reports phone validity. The last reported value is kept in
        // telefoneValido, so other calls to validaBotaoSalvar still respect it.
        return PrevisaoVisitanteFragment.create(previsaoVisita!!, { isValid ->
            telefoneValido = isValid
            validaBotaoSalvar(isValid)
        }, object : PrevisaoVisitaDelegate {
            override fun atualizaPrevisao(previsaoVisita: PrevisaoVisita) {
                this@PrevisaoVisitaActivity.previsaoVisita = previsaoVisita
                validaBotaoSalvar()
            }
        })
    }

    /**
     * Cria o fragmento `PrevisaoServicoFragment` para exibir informações sobre o serviço da previsão de visita.
     *
     * @return O fragmento `PrevisaoServicoFragment` configurado com a previsão e uma interface de delegação.
     */
    private fun fragmentServico() : Fragment {
        return PrevisaoServicoFragment.create(previsaoVisita!!, object : PrevisaoVisitaDelegate {
            override fun atualizaPrevisao(previsaoVisita: PrevisaoVisita) {
                this@PrevisaoVisitaActivity.previsaoVisita = previsaoVisita
                validaBotaoSalvar()
            }
        })
    }

    /**
     * Cria o fragmento `PrevisaoObservacaoFragment` para exibir e editar as observações da previsão de visita.
     *
     * @return O fragmento `PrevisaoObservacaoFragment` configurado com a previsão e uma interface de delegação.
     */
    private fun fragmentObservacao() : Fragment {
        return PrevisaoObservacaoFragment.create(previsaoVisita!!, object : PrevisaoVisitaDelegate {
            override fun atualizaPrevisao(previsaoVisita: PrevisaoVisita) {
                this@PrevisaoVisitaActivity.previsaoVisita = previsaoVisita
                validaBotaoSalvar()
            }
        })
    }


    /**
     * Valida o estado do botão "Salvar" com base nos dados atuais da previsão de visita.
     * @param isTelefoneValido Se o telefone é válido.
     */
    private fun validaBotaoSalvar(isTelefoneValido: Boolean = true) {
        // Checks run in order, and the first one that fails disables the button and returns.
        // Dates, visitor and observation are always checked. Working days are checked only for
        // service providers, followed by CPF, RG, the phone flag, and the per-type required
        // fields.
        val context: Context = this
        val validateDados = ValidaDadosPrevisaoVisita(context, previsaoVisita!!)

        if (!validateDados.validaDatas()) {
            ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
            return
        }

        if (!validateDados.validaVisitante()) {
            ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
            return
        }

        if (!validateDados.validaObservacao(previsaoVisita?.observacao)) {
            ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
            return
        }

        // Working days are validated only when the visit is for service provision.
        if (previsaoVisitaDTO.prestarServico) {
            if (!validateDados.validaDiasTrabalhandos()) {
                ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
                return
            }
        }

        previsaoVisita?.let {
            if (!it.visitante.isCpfValido){
                ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
                return
            } else if (!it.visitante.isRgValido){
                ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
                return
            } else if (!isTelefoneValido || !telefoneValido) {
                ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
                return
            }
        }

        val visitanteHelper = VisitanteHelper()

        // Whether plate, document, email and phone are required depends on prestarServico. A null
        // or blank value fails the check.
        if (visitanteHelper.isPlacaObrigatorio(previsaoVisitaDTO.prestarServico)) {
            with(previsaoVisita?.visitante?.placa){
                if (isNullOrBlank()) {
                    ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
                    return
                }
            }
        }

        // A null estrangeiro is treated as not foreign when deciding whether the document is
        // required.
        if (visitanteHelper.isRgObrigatorio(previsaoVisitaDTO.prestarServico, previsaoVisita?.visitante?.estrangeiro == true)) {
            with(previsaoVisita?.visitante?.documento){
                if (isNullOrBlank()) {
                    ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
                    return
                }
            }
        }

        if (visitanteHelper.isEmailObrigatorio(previsaoVisitaDTO.prestarServico)) {
            with(previsaoVisita?.visitante?.email){
                if (isNullOrBlank()) {
                    ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
                    return
                }
            }
        }

        if (visitanteHelper.isTelefoneObrigatorio(previsaoVisitaDTO.prestarServico)) {
            with(previsaoVisita?.visitante?.telefone){
                if (isNullOrBlank()) {
                    ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar)
                    return
                }
            }
        }

        // Reached only when every check passed. Passing false is the only difference from the
        // calls on the failing paths.
        ButtonHelper.destivaBotaoConformeValidacao(context, binding.btnSalvar, false)
    }

    /**
     * Atualiza a previsão de visita verificando a conexão de rede e desativando o botão durante a atualização.
     */
    private fun atualizarPrevisao() {
        // When there is no connection, the call shows an alert and nothing is sent.
        if (NetworkUtils.verificaConexaoMostraAlerta(binding.btnSalvar)) {
            // Puts the button into its updating state. The paths below that stop the save call
            // desabilitaBotaoAtualizar again to restore it.
            ButtonHelper.desabilitaBotaoAtualizar(binding.btnSalvar.context, binding.btnSalvar, true)
            previsaoVisita?.let { atualizaPrevisao(preparaPrevisaooParaAtualizar(it)) } ?: mostraMsgErro("")
        }
    }

    /**
     * Prepara a previsão de visita para atualização, ajustando o ID da área, se necessário.
     * @param previsao A previsão de visita a ser preparada.
     * @return A previsão de visita preparada para atualização.
     */
    private fun preparaPrevisaooParaAtualizar(previsao : PrevisaoVisita) : PrevisaoVisita {
        // Copies area.idArea into idArea only when idArea is 0. For example, idArea 0 with
        // area.idArea 7 becomes 7, while idArea 3 stays 3.
        previsao.area?.let { area ->
            area.idArea?.let { idArea ->
                if (previsao.idArea == 0) {
                    previsao.idArea = idArea
                }
            }
        }

        // The area object is always cleared before sending. This mutates the same instance held in
        // previsaoVisita.
        previsao.area = null
        return previsao
    }

    /**
     * Atualiza a previsão de visita validando os dados e enviando para o PrevisaoVisitaManager.
     * @param previsao A previsão de visita a ser atualizada.
     */
    private fun atualizaPrevisao(previsao: PrevisaoVisita) {
        // The photo rule is checked against a reduced copy that carries only the visitor's photo
        // and the visit type.
        val previsaoParaValidar = previsaoVisitaValidarFoto(previsao)
        val validaDadosPrevisaoVisita = ValidaDadosPrevisaoVisita(this, previsaoParaValidar)

        // Valida a foto obrigatória do visitante
        if (!validaDadosPrevisaoVisita.validarFotoObrigatoria(binding.btnSalvar)) {
            ButtonHelper.desabilitaBotaoAtualizar(binding.btnSalvar.context, binding.btnSalvar, false)
            return
        }

        // A null result means the visitor failed validation. In that case the button is restored
        // and no PUT is sent.
        PrevisaoVisitaValidacoes(context).validarVisitanteProximaPagina(previsao, binding.btnSalvar, true) {
            if (it == null) {
                ButtonHelper.desabilitaBotaoAtualizar(binding.btnSalvar.context, binding.btnSalvar)
                return@validarVisitanteProximaPagina
            }

            // The object sent is previsao, not the validated result passed to the callback.
            PrevisaoVisitaManger().put(previsao, object : RetornoServidor<PrevisaoVisita> {
                override fun sucesso(objeto: PrevisaoVisita) {
                    chamarDialogChaveVirtual(previsao)
                }

                override fun error(mensagem: String) {
                    mostraMsgErro(mensagem)
                }
            })
        }
    }

    /**
     * Cria uma previsão contendo apenas a foto do visitante e o tipo de previsão, usada na validação da foto obrigatória.
     * @param previsao A previsão de visita de onde a foto é obtida.
     * @return A previsão de visita usada na validação da foto.
     */
    private fun previsaoVisitaValidarFoto(previsao: PrevisaoVisita) : PrevisaoVisita {
        return PrevisaoVisita(
            visitante = Visitante(
                foto = previsao.visitante?.foto
            ),
            tipoPrevisao = if (previsaoVisitaDTO.prestarServico) TipoPrevisaoVisita.PRESTADOR else TipoPrevisaoVisita.VISITANTE
        )
    }

    /**
     * Método chamado ao atualizar a previsão de visita com sucesso.
     * Se o WhatsApp Business estiver habilitado, envia o código de acesso via WhatsApp. Caso contrário, busca a chave virtual e a exibe em um diálogo.
     * @param previsao A previsão de visita que foi atualizada.
     */
    @SuppressLint("StringFormatInvalid")
    internal fun chamarDialogChaveVirtual(previsao: PrevisaoVisita) {
        // Some visits return here without a virtual key or message.
        if (previsao.naoChamarChamarDialogChaveVirtual(context)) {
            return
        }

        // Without an id there is nothing to send or fetch.
        val idPrevisaoVisita = previsao.idPrevisaoVisita ?: return
        // Holds the visitor's phone, or an empty string when it is absent.
        val nomeCondomino = previsao.visitante?.telefone ?: ""

        // When WhatsApp Business is enabled, a message is sent only if the phone is not blank, and
        // no dialog is shown. Otherwise the virtual key is fetched and shown in a dialog.
        MetaManager().resolveWhatsAppBusinessEnabled { resolvedMetaPhoneNumberId ->
            if (resolvedMetaPhoneNumberId) {
                if (nomeCondomino.isNotBlank()) {
                    MetaManager().sendWhatsAppMessage(idPrevisaoVisita, nomeCondomino, previsao.visitante?.nome, previsao.visitante?.sobrenome, false)
                }
            } else {
                PrevisaoVisitaManger().getChaveVirtual(idPrevisaoVisita, success = {
                    PrevisaoVisitaValidacoes(context).chamarAlertDialog(it.mensagem, this)
                })
            }
        }    }


    /**
     * Exibe uma mensagem de erro em um Snackbar.
     * @param mensagemStr A mensagem de erro a ser exibida.
     */
    internal fun mostraMsgErro(mensagemStr : String) {
        // Restores the save button after a failed PUT.
        ButtonHelper.desabilitaBotaoAtualizar(binding.btnSalvar.context, binding.btnSalvar)

        // Only an empty message is replaced with the default text. A whitespace-only message is
        // shown as is.
        val message = mensagemStr.ifEmpty {
            getString(R.string.erro_atualizar_previsao)
        }

        Alertas.snackErro(binding.btnSalvar, message)
    }
}
