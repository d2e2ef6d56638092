/*
 * Binds the visitante of a PrevisaoVisita to form fields, copies every edit back into that model
 * and passes the whole PrevisaoVisita to the PrevisaoVisitaDelegate through atualizaValores.
 * Typing a name or phone filters a ListaVisitanteView, and picking a result fills the form and
 * disables the name fields. The swap button resets everything to a blank Visitante. The fragment
 * must be built through create so the model, the phone callback and the delegate exist before
 * onViewCreated runs. The naoPrecisaValidar flag mutes updates while fields are cleared in bulk.
 */
package com.talbelia.center.ui.fragment.previsaoAbas

import android.os.Bundle
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentPrevisaoVisitanteBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.extension.limitLength
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.validarEmail
import com.talbelia.center.extension.validarPlaca
import com.talbelia.center.helper.BitmapResultActivityHelper
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.Mask.MaskEditText
import com.talbelia.center.helper.Utils
import com.talbelia.center.helper.VisitanteHelper
import com.talbelia.center.interfaces.PrevisaoVisitaDelegate
import com.talbelia.center.interfaces.VisitanteDelegate
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.ValidaDadosPrevisaoVisita
import com.talbelia.center.model.Visitante
import com.talbelia.center.ui.fragment.BaseBindingFragment
import com.talbelia.center.ui.view.ListaVisitanteView

class PrevisaoVisitanteFragment : BaseBindingFragment<FragmentPrevisaoVisitanteBinding>(FragmentPrevisaoVisitanteBinding::inflate) {

    /**
     * Assigned only by create; if the fragment is built any other way it stays null and every ?.
     * chain below does nothing.
     */
    private var previsaoVisita: PrevisaoVisita? = null
    private val bitmapResult = BitmapResultActivityHelper(fragment = this)
    private var response: PrevisaoVisitaDelegate? = null

    /**
     * While true, atualizaValores returns at once, so text listeners fired by limpaCampos push no
     * half-cleared state.
     */
    private var naoPrecisaValidar = false

    /**
     * Receives the result of validarTelefone after each relevant phone edit; the default does
     * nothing.
     */
    private var onTelefoneValido: (Boolean) -> Unit = {}

    /**
     * Assigned only at the end of onViewCreated, but the phone listener from setupEditText calls
     * fechaListavisitantes on it, so that listener must not fire before setupListaVisitante.
     */
    private lateinit var listaVisitanteView: ListaVisitanteView

    companion object {
        /**
         * Injects state by field assignment instead of arguments, so it all lives only in this
         * instance.
         */
        fun create(previsaoVisita: PrevisaoVisita,
                   onTelefoneValido: (Boolean) -> Unit,
                   response: PrevisaoVisitaDelegate,
        ): PrevisaoVisitanteFragment {
            val fragment = PrevisaoVisitanteFragment()
            fragment.previsaoVisita = previsaoVisita
            fragment.onTelefoneValido = onTelefoneValido
            fragment.response = response
            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guarantees a visitante, so the ?.visitante?. chains below reach a real object whenever
        // previsaoVisita is set.
        if(previsaoVisita?.visitante == null){
            previsaoVisita?.visitante = Visitante()
        }

        // setValores runs before setupEditText, so filling the initial values cannot trigger the
        // text listeners, which are not attached yet.
        setValores()
        setupEstrangeiro()
        setupEditText()
        setupButton()
        configuraFoto()
        validaCamposObrigatorios()
        setupListaVisitante(binding.root)

    }

    private fun setupEstrangeiro() {
        val binding = this.binding

        // Shown only when VisitanteHelper allows foreign visitors; the stored flag is applied to
        // the box either way.
        binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.visibility = if (VisitanteHelper().isPermiteVisitanteEstrangeiro()) {
            View.VISIBLE
        } else{
            View.GONE
        }
        binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.isChecked = previsaoVisita?.visitante?.estrangeiro ?: false

        // A change blanks cpf and documento in the model, then atualizaValores copies the current
        // field text back into the model and pushes it.
        binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.setOnCheckedChangeListener { _, isChecked ->
            previsaoVisita?.visitante?.estrangeiro = isChecked
            previsaoVisita?.visitante?.cpf = ""
            previsaoVisita?.visitante?.documento = ""

            binding.cpfLinearLayout.setEstrangeiro(isChecked)
            binding.rgLinearLayout.setEstrangeiro(isChecked)
            atualizaValores()
        }
    }

    private fun validaCamposObrigatorios() {
        // Without a model no hints are changed.
        val previsao = previsaoVisita ?: return
        val validacoes = ValidaDadosPrevisaoVisita(requireContext(), previsao)

        if (validacoes.configSobrenomeObrigatorio()) {
            binding.previsaoSobrenomeLayout.hint = getString(R.string.sobrenome_obrigatorio)
        }

        // Counts as a prestador if either flag is true; null on either side counts as false.
        val prestador = previsaoVisita?.prestador == true || previsaoVisita?.tipoPrevisao?.isPrestador == true

        val validaCamposVisitante = VisitanteHelper()

        if (validaCamposVisitante.isPlacaObrigatorio(prestador)) {
            // Appends " *" to the plate label rather than using a separate required string as the
            // other fields do.
            binding.previsaoInputPlacaVeiculo.hint = "${getString(R.string.placa_do_veiculo)} *"
        }

        if (validaCamposVisitante.isTelefoneObrigatorio(prestador)) {
            binding.celularLinearLayout.textInputLayout?.hint = getString(R.string.telefone_obrigatorio)
        }

        if (validaCamposVisitante.isEmailObrigatorio(prestador)) {
            binding.previsaoEmailLayout.hint = getString(R.string.email_obrigatorio)
        }

    }

    private fun setupListaVisitante(view: View) {
        listaVisitanteView = ListaVisitanteView(view.context, view, binding.previsaoVisitanteLinearPai)
        listaVisitanteView.setupView()
    }

    private fun setValores() {
        val binding = this.binding

        previsaoVisita?.let {
            // The CPF and RG layouts each get a callback that pushes the model whenever they
            // report a change.
            binding.cpfLinearLayout.execute(it) {
                atualizaValores()
            }
            binding.rgLinearLayout.execute(it) {
                atualizaValores()
            }
        }

        previsaoVisita?.visitante?.let {
            binding.previsaoNome.setText(it.nome)
            binding.previsaoSobrenome.setText(it.sobrenome)
            binding.previsaoEmail.setText(it.email)
            binding.celularLinearLayout.execute(it.telefone, isPrevisaoVisita = true)
            binding.previsaoPlacaVeiculo.setText(it.placa)
            // The photo is skipped when resultFalse is true or when decoding returns null;
            // return@let leaves only this let.
            it.foto?.let { foto ->
                if(!foto.resultFalse()){
                    binding.fotoCircleView.setDadosFoto(ImageHelper.base64ToBitmap(foto) ?: return@let)
                }
            }
        }
    }

    /**
     * Fills the form from a visitor picked in the list. Unlike the first setValores, the text
     * listeners are attached by now, so each setText runs its listener. Setting isChecked fires
     * the checkbox listener only when the value actually changes. The photo is cleared first so a
     * previous photo does not stay when the picked visitor has none.
     */
    private fun setValores(visitante: Visitante) {

        val placa = visitante.placa
        val telefone = visitante.telefone
        val email = visitante.email
        val nome = visitante.nome
        val sobreNome = visitante.sobrenome
        val documento = visitante.documento
        val binding = this.binding

        binding.cpfLinearLayout.setEditText(visitante)
        binding.rgLinearLayout.getEditText().setText(documento)
        binding.previsaoPlacaVeiculo.setText(placa)
        binding.celularLinearLayout.setTelefonePrevisao(telefone)
        binding.previsaoNome.setText(nome)
        binding.previsaoSobrenome.setText(sobreNome)
        binding.previsaoEmail.setText(email)
        binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.isChecked = visitante.estrangeiro
        binding.cpfLinearLayout.setEstrangeiro(visitante.estrangeiro)
        binding.rgLinearLayout.setEstrangeiro(visitante.estrangeiro)

        binding.fotoCircleView.clearFoto()
        visitante.foto?.let {
            if(!it.resultFalse()){
                binding.fotoCircleView.setDadosFoto(ImageHelper.base64ToBitmap(it) ?: return@let)
            }
        }

    }

    private fun setupEditText(){

        val binding = this.binding

        // The mask string and Constantes.TAMANHO_PLACA both bound the plate input; every change
        // revalidates the plate and pushes the model.
        binding.previsaoPlacaVeiculo.apply {
            addTextChangedListener(
                MaskEditText.insert(this, "AAAAAAA") {
                    binding.previsaoInputPlacaVeiculo.validarPlaca(binding.previsaoPlacaVeiculo.text.toString())
                    atualizaValores()
                }
            )
            limitLength(Constantes.TAMANHO_PLACA)
        }

        binding.previsaoEmail.afterTextChanged {
            binding.previsaoEmailLayout.validarEmail(it)
            atualizaValores()
        }

        // The length test uses the raw text. From 5 characters up, the list is filtered by its
        // digits alone; empty text clears the model phone and closes the list. Lengths 1 to 4,
        // e.g. "1199", do nothing at all, not even push the model.
        binding.celularLinearLayout.editText.afterTextChanged { telefone ->

            when {
                telefone.length >= 5 -> {
                    filtraVisitantePeloTelefone(Utils.apenasNumeros(telefone))
                    onTelefoneValido(binding.celularLinearLayout.validarTelefone())
                }
                telefone.isEmpty() -> {
                    previsaoVisita?.visitante?.telefone = telefone
                    onTelefoneValido(binding.celularLinearLayout.validarTelefone())
                    listaVisitanteView.fechaListavisitantes()
                    atualizaValores()
                }
            }

        }

        // The name is written to the model here because setNovosValoresVisitante never copies it
        // for an existing visitor; the list is filtered from 3 characters, e.g. "Ana".
        binding.previsaoNome.afterTextChanged {
            previsaoVisita?.visitante?.nome = it
            atualizaValores()
            if(it.length >= 3){
                filtraVisitantePeloNome(it)
            }
        }

        binding.previsaoSobrenome.afterTextChanged {
            atualizaValores()
        }
    }


    /**
     * On selection the name fields are disabled, the model's visitante is replaced by the picked
     * object, the form is refilled and the result is pushed. The trailing atualizaValores pushes
     * right away, before any selection.
     */
    private fun filtraVisitantePeloNome(str: String) {

        listaVisitanteView.filtraVisitante(str,
            tipo = "nome",
            object : VisitanteDelegate{
                override fun retornaVisitante(visitante: Visitante) {
                    bloqueiaCamposParaNaoEditar()
                    previsaoVisita?.visitante = visitante
                    setValores(visitante)
                    atualizaValores()
                }
            }
        )
        atualizaValores()
    }

    /**
     * Same flow as the name filter, matching on the digits-only phone.
     */
    private fun filtraVisitantePeloTelefone(str: String) {

        listaVisitanteView.filtraVisitante(str,
            tipo = "telefone",
            object : VisitanteDelegate{
                override fun retornaVisitante(visitante: Visitante) {
                    bloqueiaCamposParaNaoEditar()
                    previsaoVisita?.visitante = visitante
                    setValores(visitante)
                    atualizaValores()
                }
            }
        )
        atualizaValores()
    }

    private fun setupButton() {
        // Replaces the visitante before clearing, so the blank fields never overwrite the
        // previously picked visitor.
        binding.previsaoTrocaVisitanteButton.setOnClickListener {
            previsaoVisita?.visitante = Visitante()
            limpaCampos()
            desbloqueiaCamposParaEdicao()
        }
    }

    private fun configuraFoto(){
        // The photo view reports each new photo as a base64 string.
        binding.fotoCircleView.execute(bitmapResult, previsaoVisita){
            atualizaFoto(it)
        }
    }

    private fun atualizaFoto(base64: String){
        // The callback may arrive after the view is gone; atualizaValores reads binding, so it
        // returns early in that case.
        if (!isAdded || view == null) return
        previsaoVisita?.visitante?.foto = base64
        atualizaValores()
    }

    private fun limpaCampos(){
        val binding = this.binding
        // Each setText below still runs its listener: the name listener sets nome to "" and the
        // empty phone branch still reports validity and closes the list, but their atualizaValores
        // calls return early.
        naoPrecisaValidar = true
        binding.previsaoNome.setText("")
        binding.previsaoSobrenome.setText("")
        binding.previsaoEmail.setText("")
        binding.celularLinearLayout.editText.setText("")
        binding.rgLinearLayout.getEditText().setText("")
        binding.cpfLinearLayout.getEditText().setText("")
        binding.previsaoPlacaVeiculo.setText("")
        binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.isChecked = false
        binding.cpfLinearLayout.setEstrangeiro(false)
        binding.rgLinearLayout.setEstrangeiro(false)
        binding.fotoCircleView.clearFoto()
        // Clearing the view alone leaves the model photo set, so it is nulled here as well.
        previsaoVisita?.visitante?.foto = null
        naoPrecisaValidar = false
        // One push once all fields are empty.
        atualizaValores()
    }

    private fun desbloqueiaCamposParaEdicao() {
        val binding = this.binding
        binding.previsaoNome.isEnabled = true
        binding.previsaoSobrenome.isEnabled = true
    }

    private fun bloqueiaCamposParaNaoEditar() {
        val binding = this.binding
        binding.previsaoNome.isEnabled = false
        binding.previsaoSobrenome.isEnabled = false
    }

    /**
     * The only path that reports to the delegate: copy the fields into the model, then send the
     * whole PrevisaoVisita.
     */
    private fun atualizaValores(){

        if(naoPrecisaValidar) return

        setNovosValoresVisitante()
        previsaoVisita?.let {
            response?.atualizaPrevisao(it)
        }
    }

    /**
     * Copies each field except nome, which only the name listener sets. The phone goes through
     * celularLinearLayout.setTelefone, and validity comes from the layouts' valid flags.
     */
    private fun setNovosValoresVisitante() {

        val binding = this.binding

        previsaoVisita?.visitante?.let {
            it.email = binding.previsaoEmail.text.toString()
            binding.celularLinearLayout.setTelefone(it)
            it.documento = binding.rgLinearLayout.getEditText().text.toString()
            it.cpf = binding.cpfLinearLayout.getEditText().text.toString()
            it.placa = binding.previsaoPlacaVeiculo.text.toString()
            it.sobrenome = binding.previsaoSobrenome.text.toString()
            it.isCpfValido = binding.cpfLinearLayout.valid
            it.isRgValido = binding.rgLinearLayout.valid
            it.estrangeiro = binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.isChecked
        } ?: run {
            novoVisitante()
        }

    }

    /**
     * Unlike setNovosValoresVisitante, this copies nome, takes the phone as raw text, sets
     * isBloqueado to false and leaves the validity flags and photo unset.
     */
    private fun novoVisitante(){
        val visitante = Visitante()
        val binding = this.binding
        visitante.email = binding.previsaoEmail.text.toString()
        visitante.telefone = "${binding.celularLinearLayout.editText.text}"
        visitante.documento = binding.rgLinearLayout.getEditText().text.toString()
        visitante.cpf = binding.cpfLinearLayout.getEditText().text.toString()
        visitante.placa = binding.previsaoPlacaVeiculo.text.toString()
        visitante.nome = binding.previsaoNome.text.toString()
        visitante.sobrenome = binding.previsaoSobrenome.text.toString()
        visitante.isBloqueado = false
        visitante.estrangeiro = binding.includeEstrangeiro.pessoaEstrangeiraCheckBox.isChecked
        previsaoVisita?.visitante = visitante
    }
}
