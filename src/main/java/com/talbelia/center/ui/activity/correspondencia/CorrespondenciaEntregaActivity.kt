/*
 * Screen for handing a received piece of correspondence over to a person of its unit. The
 * correspondence comes from the intent and fills a details card, while two requests run in the
 * background: one loads the unit's residents into a spinner and one fetches the item's photo by
 * id. The view model's observable fields are copied into activity fields, and every change re-runs
 * validaBtnSalvar, which is the only place the save button is enabled. salvarClick writes that
 * state onto the correspondence and sends it through CorrespondenciaManager().atualizar. On
 * success, the screen sets a result and closes once the snackbar is dismissed.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityEntregarCorrespondenciaBinding
import com.talbelia.center.enums.ModoRetirada
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.convertDateStringToStringDateFormated
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.Utils
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaCorrespondencia
import com.talbelia.center.network.correspondencia.CorrespondenciaManager
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.ui.adapter.PessoaCorrespondenciaAdapter
import com.talbelia.center.ui.view.FotoDialogPlus
import com.talbelia.center.viewModel.EntregarCorrespondenciaViewModel

class CorrespondenciaEntregaActivity : BaseActivity() {

    /**
     * Falls back to an empty Correspondencia when the "CORRESPONDENCIA" extra is absent, so the
     * null-safe reads of unidade, destinatario and idCorrespondencia below just skip their work.
     */
    private val correspondencia: Correspondencia by lazy {
        intent.getParcelableExtra("CORRESPONDENCIA")
                ?: Correspondencia()
    }
    private lateinit var binding: ActivityEntregarCorrespondenciaBinding
    /**
     * True only while the code radio is checked; it makes an empty codigo keep the save button
     * disabled.
     */
    private var isCodigoObrigatorio : Boolean = false
    /**
     * Stays null until a non-placeholder spinner entry is picked, which keeps the button disabled.
     */
    private var pessoaRetirada: PessoaCorrespondencia? = null
    /**
     * These three mirror the view model fields through the callbacks in observable(); starting
     * empty means the button starts disabled.
     */
    private var observacao: String = ""
    private var documento: String = ""
    private var codigo: String = ""
    /**
     * Used as the handover mode until the radio group reports a change through setModoRetirada.
     */
    private var modoRetirada = ModoRetirada.ASSINATURA

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_entregar_correspondencia)

        // Must run before setupWindowInsets, setupToolbar and getFoto, because they read the
        // lateinit binding.
        configuraBinding()
        setupWindowInsets()
        setupToolbar()
        getFoto()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Pads the root by the system bar insets so content stays clear of the status and
            // navigation bars; returning insets passes them on to children.
            view.setPadding( 0, statusBars.top, 0, statusBars.bottom )

            insets
        }
    }

    private fun configuraBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_entregar_correspondencia)
        // Assigned before observable() runs, since that method only attaches callbacks when
        // binding.viewModel is non-null.
        binding.viewModel = EntregarCorrespondenciaViewModel()
        binding.executePendingBindings()
        setInformacoes()
        configurarBtnSalvar()
        // The resident request is asynchronous; the spinner stays marked inactive until
        // setListaPessoas fills it.
        getPessoas()
        binding.spinnerPessoas.isActivated = false
        observable()
    }

    private fun setInformacoes() {
        val card = binding.includeCorrespondenciaDadosRecebimento
        val cfg  = Configuracoes.get()
        if (cfg != null) {
            card.entregaBlocoLabel.text = cfg.divisaoDescricao
            card.entregaUnidadeLabel.text = cfg.unidadeDescricao
        }

        card.entregaIdentificacao.text = Utils.retirarCaracteres(correspondencia.identificacao, 28)
        card.entregaRecebimento.text = correspondencia.dtRecebimento?.convertDateStringToStringDateFormated()
        card.entregaBloco.text = correspondencia.unidade?.divisao?.nome
        card.entregaUnidade.text = correspondencia.unidade?.nome
        // Default text, replaced below only when the correspondence names a recipient.
        card.entregaDestinatario.text = getString(R.string.texto_todos)

        correspondencia.destinatario?.let {
            card.entregaDestinatario.text = it.nomeSobrenome()
        }

        card.observacaoCorrrespondencia.text = correspondencia.observacao
    }

    private fun configurarBtnSalvar() {
        binding.apply {
            // Starts disabled; validaBtnSalvar decides when it may be enabled.
            btnSalvar.desativar(true)
            btnSalvar.text = getString(R.string.entregar)
            btnSalvar.setOnClickListener {
                salvarClick()
            }
        }
    }

    private fun setupToolbar() {
        binding.includeToolbar.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                title = getString(R.string.entregar_correspondencia)
            }
        }
    }

    private fun observable() {
        binding.viewModel?.let {
            // Each callback copies the new value into the matching activity field and
            // re-validates, so the button tracks typing.
            it.documento.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    documento = it.documento.get().toString()
                    validaBtnSalvar()
                }
            })

            it.observacao.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    observacao = it.observacao.get().toString()
                    validaBtnSalvar()
                }
            })

            it.codigo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    codigo = it.codigo.get().toString()
                    validaBtnSalvar()
                }
            })
        }

        binding.spinnerPessoas.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A posição 0 é o item "selecione morador"
                if (position != 0) {
                    // Choosing the placeholder again does nothing, so a previously chosen person
                    // stays selected.
                    val item = adapterView.adapter.getItem(position)
                    // The cast relies on getPessoas building the adapter only from
                    // PessoaCorrespondencia items.
                    pessoaRetirada = item as PessoaCorrespondencia
                    validaBtnSalvar()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        binding.tipoRetiradaRadioGroup.setOnCheckedChangeListener { _, idElementoNaTela ->
            setModoRetirada(idElementoNaTela)
            // The mode is updated first, then the code field is shown only for radio_codigo.
            if (idElementoNaTela == R.id.radio_codigo)
                configuraCampoCodigo(true)
            else
                configuraCampoCodigo(false)
        }
    }

    private fun setModoRetirada(idElementoNaTela: Int) {
        // radio_automatica maps to LOCKER, and any id other than the two named radios maps to
        // CODIGO.
        modoRetirada = when (idElementoNaTela) {
            R.id.radio_assinatura -> ModoRetirada.ASSINATURA
            R.id.radio_automatica -> ModoRetirada.LOCKER
            else -> ModoRetirada.CODIGO
        }
    }

    private fun getPessoas() {
        // Without a unit id no request is made, the spinner gets no adapter and pessoaRetirada
        // stays null.
        correspondencia.unidade?.idUnidade?.let {
            // Index 0 is a placeholder with a null id, matching the position check in the spinner
            // listener; two residents give a three-entry list with positions 1 and 2 selectable.
            PessoaManager().getPessoasUnidade(
                idUnidade = it,
                success = {pessoas ->
                    val listaPessoa= arrayListOf<PessoaCorrespondencia>()
                    listaPessoa.add(
                        PessoaCorrespondencia(null, getString(R.string.selecione_morador))
                    )
                    pessoas.forEach { pessoa ->  listaPessoa.add(
                        PessoaCorrespondencia(pessoa.idPessoa, Pessoa.nomeSobrenome(pessoa))
                    ) }
                    setListaPessoas(listaPessoa)
                },
                failure = {}
            )
        }
    }

    private fun setListaPessoas(pessoas: List<PessoaCorrespondencia>) {
        val adapter: ArrayAdapter<PessoaCorrespondencia> =
            PessoaCorrespondenciaAdapter(this, pessoas).getAdapter()
        binding.spinnerPessoas.adapter = adapter
        // Marks the spinner active once it has entries.
        binding.spinnerPessoas.isActivated = true
    }

    private fun configuraCampoCodigo(show: Boolean) {
        // The flag is set before validating so the new mode counts immediately.
        isCodigoObrigatorio = show
        validaBtnSalvar()
        // Starting the delayed transition before the visibility change makes the show or hide
        // animate.
        TransitionManager.beginDelayedTransition(binding.entregarLinear)
        binding.entregaCodigoLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun validaBtnSalvar() {
        when {
            // A missing document or person is checked first; observacao is never checked, so it is
            // optional. For example, with documento "123", a person chosen, code mode on and
            // codigo "", the second branch applies and the button stays disabled.
            documento.isEmpty() || pessoaRetirada == null -> {
                binding.btnSalvar.desativar(true)
            }

            isCodigoObrigatorio && codigo.isEmpty() -> {
                binding.btnSalvar.desativar(true)
            }

            else -> binding.btnSalvar.ativar(true)
        }
    }

    private fun salvarClick() {
        // Returns without sending anything when naoPossuiConexao reports no connection.
        if (naoPossuiConexao()) return
        correspondencia.modoRetirada = modoRetirada.name
        // The document is stored in lowercase.
        correspondencia.documentoRetirada = documento.lowercase()
        correspondencia.obsRetirada = observacao
        correspondencia.pessoaRetirada = pessoaRetirada
        // password is written only in CODIGO mode; other modes leave the object's existing
        // password as it was.
        if (modoRetirada == ModoRetirada.CODIGO) {
            correspondencia.password = codigo
        }

        val dialog = Alertas.carregando(this, getString(R.string.realizando_entrega))
        // The loading dialog opens in preExecute and closes in finished; a failure only shows a
        // snackbar, leaving the screen open for another try.
        CorrespondenciaManager().atualizar(
            correspondencia = correspondencia,
            preExecute = { dialog.show() },
            finished = { fecharLoading(this, dialog) },
            success = { msgSucesso() },
            failure = { Alertas.snackErro(binding.btnSalvar, it) }
        )
    }

    private fun msgSucesso() {
        val msg = getString(R.string.correspondencia_entregue)
        // The result is set and the screen finishes only after this snackbar is dismissed,
        // whatever the dismissal event.
        Alertas.snackSucessoReturn(binding.btnSalvar, msg)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
                    finish()
                }
            })
    }

    private fun getFoto() {
        // Kept hidden until getOne returns a non-empty photo.
        binding.correspondenciaImageButtonVisualizar.visibility = View.INVISIBLE

        correspondencia.idCorrespondencia?.let {
            CorrespondenciaManager().getOne(
                correspondeciaId = it.toInt(),
                preExecute = { loading.show() },
                finished = { fecharLoading(this, loading) },
                success = { setUpData(it) }
            )
        }
    }

    private fun setUpData(correspondenciaEntity: Correspondencia) {
        // Only a non-empty photo replaces the local one and reveals the view button; otherwise it
        // stays invisible.
        if (correspondenciaEntity.foto.isNullOrEmpty().not()) {
            correspondencia.foto = correspondenciaEntity.foto
            binding.correspondenciaImageButtonVisualizar.visibility = View.VISIBLE
        }
    }

    fun correspondenciaHandlerImageButton(v: View) {
        // If base64ToBitmap returns null, the let exits without building the dialog; the download
        // action works on the current correspondence.
        correspondencia.foto?.let { foto ->
            FotoDialogPlus(
                context = context,
                imageFotoFacial = ImageHelper.base64ToBitmap(foto) ?: return@let,
                esconderAlterarButton = true,
                showDownloadButton = true,
                downloadListener = { CorrespondenciaUtils(correspondencia).downloadHandler(context) }
            )
        }
    }

    companion object {
        /**
         * Shared by the save flow and photo loading, so every loading dialog closes through
         * DialogSafety.safeDismiss.
         */
        internal fun fecharLoading(activity: Activity, loading: Dialog) {
            DialogSafety.safeDismiss(activity, loading)
        }
    }
}
