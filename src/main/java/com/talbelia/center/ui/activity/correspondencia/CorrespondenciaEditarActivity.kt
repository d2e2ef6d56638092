/*
 * Lets the user edit a parcelled Correspondencia: identification, observation, destination unit,
 * recipient and photo, with an optional hand-off to a delivery screen. On start it fills the form
 * from the received object, then chains three network loads: divisions fill the bloco spinner, a
 * bloco selection loads its units, and a unit selection loads its people. Each chosen value is
 * kept in a field and copied onto the shared correspondencia only when saving. A separate getOne
 * call fetches the stored photo as Base64, and choosing a new photo saves the whole record at once
 * when the form is valid.
 */
package com.talbelia.center.ui.activity.correspondencia

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.ActivityCorrespondenciaEditarBinding
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.desativar
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.UploudPermissionsActivity
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.model.Divisao
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PessoaCorrespondencia
import com.talbelia.center.model.Unidade
import com.talbelia.center.network.correspondencia.CorrespondenciaManager
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.network.recado.RecadoManger
import com.talbelia.center.ui.adapter.CorrespondenciaEditarListAdapter
import com.talbelia.center.ui.view.FotoDialogPlus
import com.talbelia.center.viewModel.CorrespondenciaViewModel

/**
 * Receives the record under the "CORRESPONDENCIA" extra and sends it to the update endpoint; the
 * spinner listeners hold the current choices in the internal fields below.
 */
class CorrespondenciaEditarActivity : UploudPermissionsActivity() {

    private lateinit var binding: ActivityCorrespondenciaEditarBinding
    /**
     * Decoded photo shown in the photo dialog; null means no photo is known yet, which makes the
     * image button open the picker instead.
     */
    private var imageFoto: Bitmap? = null
    /**
     * Falls back to an empty Correspondencia when the extra is missing; in that case
     * idCorrespondencia has no value, so getCorrespondencia2 makes no request.
     */
    private val correspondencia: Correspondencia by lazy {
        intent.getParcelableExtra<Correspondencia>("CORRESPONDENCIA") ?: Correspondencia()
    }
    /**
     * Selected unit, written by configuraSpinnerUnidade and the unit listener. It stays null until
     * the unit list arrives, and atualizarClick copies it as is.
     */
    internal var unidade: Unidade? = null
    /**
     * Set to true by the matching spinner listener and never reset to false in this class.
     */
    internal var unidadeSelecionadaUsuario: Boolean = false
    internal var blocoSelecionadoUsuario: Boolean = false
    /**
     * Recipient chosen in the destinatario spinner; setValorPessoa turns it into
     * correspondencia.destinatario.
     */
    internal var pessoaCorrespondecia: PessoaCorrespondencia? = null
    /**
     * Mirrors of the view model fields, updated only by the callbacks registered in observable().
     */
    private var identificacao: String = ""
    private var observacao: String = ""
    /**
     * Starts as true so a photo picked before any edit can still trigger a save; validaBtnSalvar
     * keeps it in step with the button state.
     */
    private var correspondenciaValida: Boolean = true

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The delivery screen started with request code 2 reports this code when the flow is done;
        // passing it on and finishing lets the screen below close as well.
        if (resultCode == Constantes.REQUEST_CLOSE_ACTIVITY) {
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_correspondencia_editar)
        // The binding must be created before the helpers that follow, because they all read the
        // lateinit binding.
        configurarBinding()
        setupWindowInsets()
        setupToolbar()
        setInformacoes()
        requests()
        configurarBotoes()
        // Runs after the form is filled, so the fetched photo only overwrites the foto field and
        // the image button label.
        getCorrespondencia2()
    }

    private fun setupWindowInsets() {
        // Pads only the top and bottom by the system bars and returns the insets unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.editando_correspondencia)
        }
    }

    private fun setInformacoes() {
        // With no stored configuration the labels keep their layout text and the compartment size
        // row stays visible but empty.
        val configuracoes = Configuracoes.get();
        if (configuracoes != null)
        {
            binding.correspondenciaBlocoLabel.text = configuracoes.divisaoDescricao;
            binding.correspondenciaUnidadeLabel.text = configuracoes.unidadeDescricao;

            // The compartment size row appears only when the biccateca setting is on; otherwise it
            // is removed from the layout.
            if (configuracoes.biccateca)
            {
                configuraSpinnerTamanhoCompartimento();
            }
            else
            {
                binding.correspondenciaTamanhoLayout.visibility = View.GONE;
            }
        }
        // The identification is shown upper-cased; whatever the user then types reaches the
        // identificacao field through the view model callback.
        binding.correspondenciaIdentificacaoEditar.setText(correspondencia.identificacao?.uppercase())
        correspondencia.observacao?.let {
            binding.correspondenciaObservacaoEditar.setText(it)
        }
        configuraFoto(correspondencia.foto)
    }

    private fun requests() {
        // Only the divisions are requested here; units and people load later through the spinner
        // listeners.
        getBlocos()
    }

    private fun configurarBotoes() {
        // The delivery button is hidden, not disabled, when the user lacks the "120_C" permission.
        binding.correspondenciaEntregarButton.visibility = isPossuiPermissaoParaEntregar()
        binding.correspondenciaEntregarButton.setOnClickListener { entregarClick() }
        binding.atualizarCorrespondenciaButton.setOnClickListener { atualizarClick() }
    }

    private fun clearFocus() {
        binding.correspondenciaIdentificacaoEditar.clearFocus()
        binding.correspondenciaObservacaoEditar.clearFocus()
    }

    private fun configurarBinding() {
        // Replaces the content view set just before in onCreate with the inflated data-binding
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_correspondencia_editar)
        binding.viewModel = CorrespondenciaViewModel()
        binding.executePendingBindings()
        // The callbacks can only be registered after the view model is attached to the binding.
        observable()
    }

    private fun observable() {
        binding.viewModel?.let { viewModel ->
            viewModel.identificacao.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable,
                                               propertyId: Int) {
                    // Each edit of either field re-runs validation, but only an empty
                    // identification turns the save button off; the observation never affects it.
                    identificacao = viewModel.identificacao.get().toString()
                    validaBtnSalvar()
                }
            })
            viewModel.observacao.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable,
                                               propertyId: Int) {
                    observacao = viewModel.observacao.get().toString()
                    validaBtnSalvar()
                }
            })
        }
    }

    private fun validaBtnSalvar() {
        if (identificacao.isEmpty()) {
            correspondenciaValida = false
            binding.atualizarCorrespondenciaButton.desativar(true)
        } else {
            correspondenciaValida = true
            binding.atualizarCorrespondenciaButton.ativar(true)
        }
    }

    //////////////////////////////// Requests ////////////////////////////////
    private fun getBlocos() {
        // The spinner stays disabled from preExecute until the list arrives; no failure handler is
        // given, so on error it remains disabled.
        RecadoManger().getDivisoes(
                preExecute = {
                    binding.blocoSpinner.isEnabled = false
                },
                success = {
                    configuraSpinnerBloco(it)
                }
        )
    }

    internal fun getUnidades(idBloco: Int) {
        // Triggered from the bloco listener with the chosen division's idDivisao;
        // configuraSpinnerUnidade re-enables the spinner.
        CorrespondenciaManager().getUnidades(
                idBloco,
                preExecute = {
                    binding.unidadeSpinner.isEnabled = false
                },
                success = {
                    configuraSpinnerUnidade(it)
                })
    }

    internal fun getPessoas(idUnidade: Int) {
        // Builds the recipient list with a "send to all" entry first, made with only a nome,
        // followed by one entry per person with idPessoa and the full name. The spinner positions
        // therefore sit one above the indexes in data.
        PessoaManager().getPessoasUnidade(
                idUnidade,
                preExecute = {
                    binding.destinatarioSpinner.isEnabled = false
                },
                success = { data ->
                    val listaPessoas: ArrayList<Any> = ArrayList()
                    val todos = PessoaCorrespondencia(nome = getString(R.string.encaminhar_para_todos))
                    listaPessoas.add(todos)

                    data.forEach {
                        val pessoaItem = it as Pessoa
                        val pessoa = PessoaCorrespondencia(pessoaItem.idPessoa, Pessoa.nomeSobrenome(pessoaItem))
                        listaPessoas.add(pessoa)
                    }
                    configuraSpinnerDestinatario(listaPessoas)
                },
                failure = {
                }
        )
    }

    //////////////////////////////// Configura Spinners ////////////////////////////////
    private fun configuraSpinnerTamanhoCompartimento() {
        // Shown as disabled text, so the compartment size can be seen but not edited here.
        binding.correspondenciaTamanho.isEnabled = false;
        correspondencia.compartimento?.tamanhoCompartimento?.let {
            binding.correspondenciaTamanho.setText(it.descricao)
        }
    }

    private fun configuraSpinnerBloco(list: List<*>) {
        binding.blocoSpinner.isEnabled = true
        binding.blocoSpinner.adapter = getAdpter(list)

        // Linear search for the stored division by name. For example, with three divisions and a
        // match at the third, index ends at 2. With no match it reaches list.size (3) and the
        // selection below falls back to 0. With no stored unidade it stays 0.
        var index = 0
        correspondencia.unidade?.let { unidade ->
            val divisao = unidade.divisao
            for (div in list) {
                if ((div as Divisao).nome == divisao?.nome) {
                    break
                }
                index++
            }
        }
        binding.blocoSpinner.setSelection(if (index < list.size) index else 0)
        binding.blocoSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                blocoSelecionadoUsuario = true
                // Every reported selection starts a new unit request for that division, which in
                // turn reloads the people.
                val selectedBloco = list[position] as Divisao
                getUnidades(selectedBloco.idDivisao)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun configuraSpinnerUnidade(list: List<*>) {
        binding.unidadeSpinner.isEnabled = true
        binding.unidadeSpinner.adapter = getAdpter(list)

        // Same search as for blocos, matching by unit name against the record's current unit.
        var index = 0
        correspondencia.unidade?.let { unidade ->
            for (existe in list) {
                if ((existe as Unidade).nome == unidade.nome) {
                    break
                }
                index++
            }
        }
        binding.unidadeSpinner.setSelection(if (index < list.size) index else 0)
        // When no unit name matches, index equals list.size, so getOrNull gives null: the spinner
        // shows position 0 but unidade stays null until the listener reports a selection.
        unidade = list.getOrNull(index) as? Unidade
        binding.unidadeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                unidadeSelecionadaUsuario = true
                // The unit is recorded before its people are requested; a unit without idUnidade
                // leaves the recipient list untouched.
                unidade = list[position] as Unidade
                unidade?.idUnidade?.let { getPessoas(it) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun configuraSpinnerDestinatario(list: List<*>) {
        binding.destinatarioSpinner.isEnabled = true
        binding.destinatarioSpinner.adapter = getAdpter(list)

        // Matches on idPessoa. A recipient missing from the list, or no recipient at all, leaves
        // index at 0 or at list.size, and both select the "send to all" entry.
        var index = 0
        correspondencia.destinatario?.let { pessoa ->
            for (existe in list) {
                if ((existe as PessoaCorrespondencia).idPessoa == pessoa.idPessoa) {
                    break
                }
                index++
            }
        }
        binding.destinatarioSpinner.setSelection(if (index < list.size) index else 0)
        binding.destinatarioSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Writes the choice straight onto correspondencia.destinatario, so a selection
                // takes effect even before saving.
                pessoaCorrespondecia = list[position] as PessoaCorrespondencia
                setValorPessoa()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Every spinner uses the same adapter type, built from the raw list.
     */
    private fun getAdpter(list: List<*>) = CorrespondenciaEditarListAdapter(this, list).adapter

    ///////////////////////// click botoes ///////////////////////////////////
    private fun atualizarClick() {
        // Returns before touching the record when there is no connection.
        if (naoPossuiConexao()) {
            return
        }
        // Only these three form values and the recipient are copied onto the record; the photo is
        // already stored in correspondencia.foto by the image handlers.
        correspondencia.unidade = unidade
        correspondencia.identificacao = identificacao
        correspondencia.observacao = observacao
        val fotoImageView: ImageView? = findViewById(R.id.fotoImageView)
        fotoImageView?.invalidate()
        // Sets the recipient again so the state sent matches the current spinner selection. With
        // no selection yet, pessoaCorrespondecia is null and the destinatario is cleared.
        setValorPessoa()
        val loading = Alertas.carregando(this@CorrespondenciaEditarActivity, getString(R.string.atualizando_correspondencia));
        // The dialog is shown in preExecute and closed in finished, so it is closed whether the
        // update succeeds or fails; failures show their message in a snackbar on the save button.
        CorrespondenciaManager().atualizar(correspondencia, preExecute = {
            loading.show()
        }, finished = {
            fecharLoading(this, loading);
        }, success = {
            msgSucesso()
        }, failure = {
            Alertas.snackAlerta(binding.atualizarCorrespondenciaButton, it)
        })
    }

    private fun setValorPessoa() {
        // Only whether an idPessoa exists matters: the "send to all" entry with no id becomes a
        // null destinatario.
        val idPessoa = pessoaCorrespondecia?.idPessoa?.toInt()
        if (idPessoa == null) {
            correspondencia.destinatario = null
        } else {
            correspondencia.destinatario = pessoaCorrespondecia
        }
    }

    private fun msgSucesso() {
        val msg = getString(R.string.correspondencia_atualizada)
        Alertas.snackSucesso(binding.atualizarCorrespondenciaButton, msg)
    }

    private fun isPossuiPermissaoParaEntregar(): Int {
        // Returns a visibility constant so the result can be assigned straight to the button.
        return if (Permission.hasPermission("120_C")) View.VISIBLE else View.GONE
    }

    private fun entregarClick() {
        if (naoPossuiConexao()) {
            return
        }
        val intent = Intent(this, CorrespondenciaEntregaActivity::class.java)
        // The Base64 photo is left out of the Intent extras. This also clears it on this
        // activity's own object, while imageFoto keeps the bitmap.
        correspondencia.foto = null
        intent.putExtra("CORRESPONDENCIA", correspondencia)
        /// trata o retorno aqui para fechar esta tela e retornar para a listagem de correspondecas
        startActivityForResult(intent, 2)
    }

    /////////////////////////////// Trata Imagem camera ou galery ////////////////////////////////////////
    override fun setImagemSelecionada(bitmapImage: Bitmap) {
        // Stores the photo as Base64 on the record; the bitmap is kept too so the dialog can show
        // it without decoding again.
        correspondencia.foto = ImageHelper.bitmapToBase64(bitmapImage)
        // fotoImageView is only looked up when a photo was already known, which updates the
        // preview that was open with the old image.
        if (imageFoto != null) {
            val imageView: ImageView? = findViewById(R.id.fotoImageView)
            imageView?.setImageBitmap(bitmapImage)
        }
        binding.correspondenciaImageButton.text = getString(R.string.vizualizar_foto)
        imageFoto = bitmapImage
        // A new photo is saved at once through atualizarClick, but only when the identification is
        // not empty; otherwise the user is asked to fill in the required fields.
        if (!correspondenciaValida) {
            Alertas.snackAlerta(binding.atualizarCorrespondenciaButton, getString(R.string.campos_form_obrigatorio))
            return
        }
        atualizarClick()
    }

    override fun abrirFile(intent: Intent?) {
        nameFiles(intent)
    }

    /// tratamento para baixar foto
    private fun getCorrespondencia2() {

        // Fetches the full record by id only to get its photo; the loading dialog opens before the
        // call and closes when it finishes.
        correspondencia.idCorrespondencia?.let { id ->
            CorrespondenciaManager().getOne(
                id.toInt(),
                {
                    loading.show()
                },
                {
                    fecharLoading(this, loading)
                },
                success = {
                    setData(it)
                }
            )
        }

    }

    private fun setData(correspondenciaEntity: Correspondencia) {
        // Fields other than the photo in the fetched entity are ignored, and a null or empty photo
        // leaves the current state as it is.
        if (!correspondenciaEntity.foto.isNullOrEmpty()) {
            correspondencia.foto = correspondenciaEntity.foto
            imageFoto = ImageHelper.base64ToBitmap(correspondenciaEntity.foto!!)
            binding.correspondenciaImageButton.text = getString(R.string.vizualizar_foto)
        }
    }

    private fun chamarDialogFoto() {
        // Without a bitmap the camera or gallery chooser opens directly; with one, the viewer
        // offers to replace the photo or download it.
        if (imageFoto == null) {
            showPictureDialog()
            return
        }
        clearFocus()
        FotoDialogPlus(
                context,
                imageFoto!!,
                {
                    showPictureDialog()
                },
                showDownloadButton = true,
                downloadListener = {
                    CorrespondenciaUtils(correspondencia).downloadHandler(context)
                }
        )
    }

    //// controla button correspondenciaImageButtonn
    fun correspondenciaHandlerImageButton(v: View) {
        // Focus is cleared first so neither text field keeps focus while the photo dialog is open.
        clearFocus()
        chamarDialogFoto()
    }

    companion object {
        /**
         * Shared with the callbacks above; dismissal goes through DialogSafety together with the
         * activity that owns the dialog.
         */
        internal fun fecharLoading(activity: Activity, dialog: Dialog?) {
            DialogSafety.safeDismiss(activity, dialog)
        }

    }


}
