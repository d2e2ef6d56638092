/*
 * Lets the user build a list of poll vote options, each with a description and an optional
 * attachment, and reports every change back to the creator. The list and callback come only from
 * create, which keeps the caller's list and adds to and removes from it in place. Typing a
 * description enables the add button. A file picked through the inherited openFolder flow arrives
 * in abrirFile and is held in the draft fields. Adding or removing an option passes the same list
 * object to delegate and then rebuilds the list adapter.
 */
package com.talbelia.center.ui.fragment.enquete

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentEnqueteOpcaoVotoBinding
import com.talbelia.center.extension.afterTextChanged
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.helper.Upload
import com.talbelia.center.helper.UploudPermissionsFragment
import com.talbelia.center.model.EnqueteOpcaoVoto
import com.talbelia.center.ui.adapter.OpcoesVotoListViewAdapter

class EnqueteOpcaoVotoFragment  : UploudPermissionsFragment() {

    companion object {
        /**
         * The caller's list is stored as given, so later adds and removes change that same list,
         * and delegate receives that list back.
         */
        fun create(
            opcoesVotos: MutableList<EnqueteOpcaoVoto>,
            delegate: (List<EnqueteOpcaoVoto>) -> Unit
        ): EnqueteOpcaoVotoFragment {
            val fragment = EnqueteOpcaoVotoFragment()
            fragment.delegate = delegate
            fragment.opcoesVotos = opcoesVotos
            return fragment
        }
    }

    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root view every time.
     */
    private val binding: FragmentEnqueteOpcaoVotoBinding by lazy {
        FragmentEnqueteOpcaoVotoBinding.inflate(layoutInflater)
    }

    /**
     * Both lateinit fields are set only by create. A fragment built any other way fails at
     * setupAdapter, which reads opcoesVotos in onViewCreated.
     */
    private lateinit var opcoesVotos: MutableList<EnqueteOpcaoVoto>
    private lateinit var delegate: ((List<EnqueteOpcaoVoto>) -> Unit)
    /**
     * Draft values for the option being composed. clear resets all three, and removerAnexo resets
     * only the attachment pair.
     */
    private var descricao: String? = null
    private var anexo: String? = null
    private var nomeAnexo: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inicializarComponents()
    }

    private fun inicializarComponents() {

        // The button starts disabled at half opacity until editTextDescricao sees a non-empty
        // description.
        binding.addButton.apply {
            isEnabled = false
            alpha = 0.5f
            setOnClickListener { addOpcaoVotoList() }
        }

        binding.anexoAddButton.setOnClickListener {
            openFolder()
        }

        binding.baixarImageView.setOnClickListener {
            abrirAnexo()
        }

        binding.deletarImageView.setOnClickListener {
            removerAnexo()
        }

        editTextDescricao()

        setupAdapter()
    }

    /**
     * For example, typing "A" enables the button at full opacity, and erasing back to "" disables
     * it again at 0.5.
     */
    private fun editTextDescricao() {
        binding.descricaoEditText.afterTextChanged {
            descricao = it
            val ativo = it.isNotEmpty()

            binding.addButton.apply {
                isEnabled = ativo
                alpha = when (ativo) {
                    true -> 1.0f
                    else -> 0.5f
                }
            }
        }
    }

    /**
     * The new item copies the current draft fields. The adapter is then recreated rather than
     * notified, and clear runs after that so the draft is not reset before the copy.
     */
    private fun addOpcaoVotoList() {
        val item = EnqueteOpcaoVoto(
            descricao = descricao,
            nomeAnexo = nomeAnexo,
            anexo = anexo
        )

        opcoesVotos.add(item)
        delegate(opcoesVotos)

        setupAdapter()

        clear()
    }

    private fun clear() {
        descricao = null
        anexo = null
        nomeAnexo = null

        binding.descricaoEditText.setText(null)
        binding.anexoLinearLayout.visibility = View.GONE

        KeyboardUtils.hideKeyboard(requireActivity())
    }

    /**
     * The row callback's flag selects the action: true asks to delete the item, and false opens
     * its attachment.
     */
    private fun setupAdapter() {
        binding.listView.apply {
            val adapter = OpcoesVotoListViewAdapter(opcoesVotos) { item, isDeletar ->
                if (isDeletar) {
                    removerOpcaoVoto(item)
                } else {
                    baixarAnexo(item)
                }
            }
            this.adapter = adapter
        }
    }

    /**
     * Nothing changes unless the dialog result is true. remove drops the first element equal to
     * item.
     */
    private fun removerOpcaoVoto(item: EnqueteOpcaoVoto) {
        Alertas.confirmaRemocao(requireContext(), getString(R.string.delete_opcao_voto)) {
            if (!it) return@confirmaRemocao

            opcoesVotos.remove(item)
            delegate(opcoesVotos)

            setupAdapter()
            Alertas.snackSucesso(binding.root, getString(R.string.delete_opcao_voto_sucesso))
        }
    }

    private fun removerAnexo() {
        Alertas.confirmaRemocao(requireContext(), getString(R.string.delete_opcao_voto_anexo)) {
            if (!it) return@confirmaRemocao

            anexo = null
            nomeAnexo = null

            binding.anexoLinearLayout.visibility = View.GONE

            Alertas.snackSucesso(binding.root, getString(R.string.ddelete_opcao_voto_anexo_sucesso))
        }
    }

    private fun baixarAnexo(item: EnqueteOpcaoVoto) {
        abrirAnexo(item.nomeAnexo, item.anexo)
    }

    /**
     * When nameFiles returns a pair, the first value is stored as the attachment content and the
     * second as its name. When it returns null, the draft is left as it was.
     */
    override fun abrirFile(data: Intent?) {
        nameFiles(data)?.let {
            setAnexo(it.first, it.second)
            mostrarAnexo(it.second)
        }
    }

    /**
     * The defaults open the draft attachment from baixarImageView, while baixarAnexo passes a
     * listed item's values. The method returns silently when either value is null or empty. The
     * name is prefixed with "temp_", which setAnexo strips again, so "temp_a.pdf" is stored as
     * "a.pdf" and reopened as "temp_a.pdf".
     */
    private fun abrirAnexo(
        nomeAnexo: String? = this.nomeAnexo,
        anexo: String? = this.anexo
    ) {
        if (nomeAnexo.isNullOrEmpty() || anexo.isNullOrEmpty()) {
            return
        }

        Upload.abrirAnexo(requireContext(), "temp_$nomeAnexo", anexo)
    }

    private fun setAnexo(
        base64: String?,
        fileName: String?
    ) {
        anexo = base64
        nomeAnexo = fileName?.replace("temp_", "")
    }

    private fun mostrarAnexo(nome: String?) {
        binding.anexoLinearLayout.visibility = View.VISIBLE
        binding.nomeAnexoTextView.text = nome?.replace("temp_", "")
    }

    /**
     * Picked images are ignored here, because this screen takes attachments only through
     * abrirFile.
     */
    override fun setImagemSelecionada(bitmapRotate: Bitmap?) {
        // DO NOTHING
    }
}
