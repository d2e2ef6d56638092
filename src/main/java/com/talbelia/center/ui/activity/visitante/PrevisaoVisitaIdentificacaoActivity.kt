/*
 * Runs the identification step of a visit forecast wizard, where the visitor's name, surname,
 * e-mail, phone and photo are entered or picked from existing records. onCreate copies the
 * self-registration data into previsao and then wires up the toolbar, the required fields, the
 * photo picker and the search list. Typing in the name or phone field filters known visitors, and
 * picking one fills the form through setVisitante. The contacts menu fills the form the same way.
 * On advance, prepararObjeto moves the form values into the shared visit and previsao, and
 * proximaPagina checks the photo and then the whole forecast before handing control to the base
 * class.
 */
package com.talbelia.center.ui.activity.visitante

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityPrevisaoIdentificacaoBinding
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.limparCaracteresTelefone
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.string
import com.talbelia.center.extension.validarEmail
import com.talbelia.center.helper.BitmapResultActivityHelper
import com.talbelia.center.helper.ContatosHelper
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.interfaces.VisitanteDelegate
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.ValidaDadosPrevisaoVisita
import com.talbelia.center.model.Visitante
import com.talbelia.center.ui.view.ListaVisitanteView

class PrevisaoVisitaIdentificacaoActivity :
    AutoCadastroVisitantePorEtapa<ActivityPrevisaoIdentificacaoBinding>(ActivityPrevisaoIdentificacaoBinding::inflate) {

    override val proximaClasse: Class<*> get() = PrevisaoVisitaComplementarActivity::class.java
    private var foto: String?= null
    private var listaVisitanteView: ListaVisitanteView? = null
    private var visitanteHelper: VisitanteHelper? = null
    private val contatosHelper = ContatosHelper(this)
    private val bitmapResult = BitmapResultActivityHelper(this)
    /**
     * Visitor being edited; it is replaced when a visitor is picked from the list or from
     * contacts, and reset by limparCampos.
     */
    private var visit = Visitante()

    override fun tipoAutoCadastro() = AutoCadastroVisitantePorEtapa.TipoAutoCadastro.VISITANTE

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!(item.itemId == android.R.id.home).resultFalse()) finish()

        return when (item.itemId) {

            R.id.action_contatos -> {
                // Goes straight to setVisitante, not setVisitanteFiltro, so the name and surname
                // fields keep their current enabled state and the photo is not cleared first.
                contatosHelper.executeContato { visitante -> setVisitante(visitante) }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Copies the self-registration data into a new PrevisaoVisita via a JSON round trip
        previsao = AutoCadastroVisitante.get().run {
            val gson: Gson = GsonBuilder().create()
            gson.fromJson(gson.toJson(this), PrevisaoVisita::class.java)
        }
        // previsao is assigned and saved before super.onCreate, so it is already set for anything
        // the base class does during its own onCreate.
        previsao.salvar()
        super.onCreate(savedInstanceState)

        // The toolbar is looked up by id and may be absent; in that case the action bar setup is
        // skipped.
        binding.root.findViewById<Toolbar>(R.id.toolbar)?.also {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setTitle(titleToolbar)
        }

        setupButtons()
        // Must run before setupCamposObrigatorios, because that method queries visitanteHelper
        // through safe calls, which would give null if the helper were not yet built.
        setVisitanteHelper()
        setupCamposObrigatorios()
        binding.telefoneTelefoneLinearLayout.execute(null, false, true)
        setupFoto()
        setupListaVisitante()
        setupFiltraNome()
        setupFiltraTelefone()
    }

    private fun setupButtons() {
        binding.limparCamposButton.setOnClickListener {
            limparCampos()
        }
    }

    private fun limparCampos() {
        // Re-enables the name and surname fields and drops any photo, undoing what
        // setVisitanteFiltro locked after a list pick.
        ativaDesativaCamposNaoEditaveisVisitante(true, false)
        visit = Visitante()
        binding.nomeTextInputLayoutView.setText("")
        binding.sobrenomeTextInputLayoutView.setText("")
        binding.emailTextInputLayoutView.setText("")
        binding.telefoneTelefoneLinearLayout.editText.setText("")
    }

    private fun setVisitanteHelper() {
        visitanteHelper = VisitanteHelper(
            binding.emailTextInputLayoutView.inputLayout, binding.emailTextInputLayoutView.editText, binding.telefoneTelefoneLinearLayout
        )

        // The surname, e-mail and phone requirements each depend on whether the forecast is for a
        // service provider (previsao.prestador); a required field is marked and its editor is
        // added to editTexts.
        if (!visitanteHelper?.isSobrenomeObrigatorio(previsao.prestador).resultFalse()) {
            editTexts += binding.sobrenomeTextInputLayoutView.editText
            binding.sobrenomeTextInputLayoutView.setObrigatorio()
        }

        if (!visitanteHelper?.isEmailObrigatorio(previsao.prestador).resultFalse()) {
            editTexts += binding.emailTextInputLayoutView.editText
            binding.emailTextInputLayoutView.setObrigatorio()
        }

        if (!visitanteHelper?.isTelefoneObrigatorio(previsao.prestador).resultFalse()) {
            editTexts += binding.telefoneTelefoneLinearLayout.editText
            binding.telefoneTelefoneLinearLayout.textInputLayout?.setHint(string(R.string.telefone_obrigatorio))
        }
    }

    private fun setupCamposObrigatorios() {
        // Rebuilds editTexts from scratch, so afterwards it holds the name field plus exactly
        // those optional fields that are required for this prestador value.
        editTexts = mutableListOf(binding.nomeTextInputLayoutView.editText)

        if (!visitanteHelper?.isSobrenomeObrigatorio(previsao.prestador).resultFalse()) {
            editTexts += binding.sobrenomeTextInputLayoutView.editText
        }
        if (!visitanteHelper?.isEmailObrigatorio(previsao.prestador).resultFalse()) {
            editTexts += binding.emailTextInputLayoutView.editText
        }
        if (!visitanteHelper?.isTelefoneObrigatorio(previsao.prestador).resultFalse()) {
            editTexts += binding.telefoneTelefoneLinearLayout.editText
        }

        changesCamposObrigatorios()
    }

    private fun setupFoto() {
        // When a photo is chosen, its string is kept in foto and the buttons are re-evaluated,
        // because a required photo can change whether advancing is allowed.
        binding.fotoCircleView.execute(bitmapResult, previsao) { foto ->
            this.foto = foto
            validarButtons()
        }
    }

    private fun setupListaVisitante() {
        listaVisitanteView = ListaVisitanteView(this, window.decorView, binding.mainLinearLayout).also {
            it.setupView()
        }
    }

    private fun setupFiltraNome() {
        binding.nomeTextInputLayoutView.afterTextChanged {
            // Searching starts at three characters: "Ana" opens the filtered list, and deleting
            // back to "An" closes it.
            if (it.length >= 3) {
                listaVisitanteView?.filtraVisitante(it, "nome", object : VisitanteDelegate {
                    override fun visitanteSelecionado(visitante: Visitante) {
                        setVisitanteFiltro(visitante)
                    }
                })
            } else {
                listaVisitanteView?.fechaListavisitantes()
            }
        }
    }

    private fun setupFiltraTelefone() {
        binding.telefoneTelefoneLinearLayout.editText.afterTextChanged {
            // Formatting characters are stripped first, so the five-character threshold counts
            // only what is left after limparCaracteresTelefone.
            val texto = it.limparCaracteresTelefone()
            if (texto.length >= 5) {
                listaVisitanteView?.filtraVisitante(texto, "telefone", object : VisitanteDelegate {
                    override fun visitanteSelecionado(visitante: Visitante) {
                        setVisitanteFiltro(visitante)
                    }
                })
            } else {
                listaVisitanteView?.fechaListavisitantes()
            }
        }
    }

    private fun setVisitanteFiltro(visitante: Visitante) {
        // A picked visitor's name and surname become read-only; the surname stays editable only
        // when the record has none, so it can still be filled in.
        ativaDesativaCamposNaoEditaveisVisitante(false, visitante.sobrenome.isNullOrEmpty())
        esconderTeclado()
        setVisitante(visitante)
    }

    private fun ativaDesativaCamposNaoEditaveisVisitante(isAtiva: Boolean, isSobrenomeVazio: Boolean) {
        binding.nomeTextInputLayoutView.isEnabled(isAtiva)
        binding.sobrenomeTextInputLayoutView.isEnabled(isAtiva)

        if (isSobrenomeVazio) {
            binding.sobrenomeTextInputLayoutView.isEnabled(true)
        }

        // Every call clears both the shown photo and foto, so a picked visitor starts without a
        // photo unless setVisitante restores one.
        binding.fotoCircleView.clearFoto()
        foto = null
    }

    private fun setVisitante(visitante: Visitante) {
        visit = visitante
        binding.nomeTextInputLayoutView.setText(visitante.nome)
        binding.sobrenomeTextInputLayoutView.setText(visitante.sobrenome)
        binding.emailTextInputLayoutView.setText(visitante.email)
        binding.telefoneTelefoneLinearLayout.setTelefonePrevisao(visitante.telefone)
        // foto is assigned before decoding; if base64ToBitmap returns null, the let block exits
        // and the view is left without that image while foto still holds the string.
        visitante.foto?.let {
            if (!it.resultFalse()) {
                foto = visitante.foto
                binding.fotoCircleView.setDadosFoto(ImageHelper.base64ToBitmap(visitante.foto!!) ?: return@let)
            }
        }
        validarButtons()
    }

    private fun regras(): Boolean {
        var regras = true

        // Equivalent to validarEmail && regras; the e-mail and phone checks are evaluated on
        // separate lines, so both validators always run. For example, an invalid e-mail gives
        // false here, and the phone is still checked on the next line.
        regras = !(!binding
                .emailTextInputLayoutView
                .inputLayout.validarEmail(binding.emailTextInputLayoutView.getText()) || !regras)
        regras = !(!binding.telefoneTelefoneLinearLayout.validarTelefone() || !regras)

        return regras
    }

    override fun setCamposRegras() {
        // Lists the phone and e-mail editors as the fields tied to isRegras.
        editTextsRegras = arrayListOf(binding.telefoneTelefoneLinearLayout.editText, binding.emailTextInputLayoutView.editText)
    }

    override val button: FloatingActionButton get() {
        return binding.includeAvancar.avancarButton
    }

    override val isRegras: Boolean get() {
        return regras()
    }

    override fun prepararObjeto() {
        visit.nome = binding.nomeTextInputLayoutView.getText()
        visit.sobrenome = binding.sobrenomeTextInputLayoutView.getText()
        visit.email = binding.emailTextInputLayoutView.getText()
        visit.telefone = binding.telefoneTelefoneLinearLayout.getTelefone()
        visit.foto = foto

        previsao.visitante = visit
        // The forecast type follows the prestador flag: true gives PRESTADOR, false gives
        // VISITANTE.
        previsao.tipoPrevisao = if (previsao.prestador) TipoPrevisaoVisita.PRESTADOR else TipoPrevisaoVisita.VISITANTE

        super.prepararObjeto()
    }

    override fun proximaPagina() {
        // A temporary forecast holding only the photo and the type is enough to run the
        // required-photo check before the full validation.
        val visita = PrevisaoVisita()
        visita.visitante = Visitante(foto)
        visita.tipoPrevisao = if (previsao.prestador) TipoPrevisaoVisita.PRESTADOR else TipoPrevisaoVisita.VISITANTE

        // If the photo check fails, the keyboard is hidden and the user stays on this step.
        if (!ValidaDadosPrevisaoVisita(this, visita).validarFotoObrigatoria(binding.includeAvancar.avancarButton)) {
            esconderTeclado()
            return
        }

        val validaDados = ValidaDadosPrevisaoVisita(this, previsao)

        // The full forecast, already filled by prepararObjeto, is validated next;
        // super.proximaPagina is reached only after both checks let execution continue.
        if (validaDados.isPrevisaoValida(binding.includeAvancar.avancarButton).resultFalse()) {
            return
        }

        super.proximaPagina()
    }
}
