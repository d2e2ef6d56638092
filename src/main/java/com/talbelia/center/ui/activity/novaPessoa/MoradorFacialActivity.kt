/*
 * Shows a menu screen for one resident. The header holds the resident's name, the selected
 * account's name and the decoded photo, and the list has two entries: one opens the resident's
 * data screen and one opens the facial capture flow. The resident id comes from the launching
 * intent and is passed unchanged to both destinations. The header instead reads the resident from
 * Pessoa.getPessoaMorador(). onCreate sets the insets, fills the header, hides the button, shows
 * the toolbar and then builds the list.
 */
package com.talbelia.center.ui.activity.novaPessoa

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeMenuBinding
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setVisible
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.model.Conta
import com.talbelia.center.model.Menus
import com.talbelia.center.model.Pessoa
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.activity.camera.MenuFaceDetectorActivity
import com.talbelia.center.ui.activity.camera.ModuloFacial
import com.talbelia.center.ui.adapter.MenuMaisListViewAdapter

class MoradorFacialActivity : BaseBindingActivity<IncludeMenuBinding>(IncludeMenuBinding::inflate) {

    /**
     * Read on first use, under the same extra key that both destinations receive; when the extra
     * is absent it falls back to 0, and that 0 is forwarded as it is.
     */
    val pessoaId: Int by lazy { intent.getIntExtra("MORA_COMIGO_PARCELABLE", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()

        binding.apply {
            setupDadosPessoa(this)
            buttonView.setVisible(false)
            toolbarLinearLayout.setVisible()
            setupListView(this)
        }

        initToolbar(getString(R.string.morador))
    }

    private fun setupListView(binding: IncludeMenuBinding) {
       val menus = Menus(this).getListMoradorFacial(
          listenerMorador = listenerMorador(),
          listenerFacial = listenerFacial()
        )

        binding.listView.adapter = MenuMaisListViewAdapter(menus)
    }

    private fun setupDadosPessoa(binding: IncludeMenuBinding) {
        // When no resident is returned, nothing in the header is filled, not even the account
        // name, because that is set inside this block.
        Pessoa.getPessoaMorador()?.also { pessoa ->
            binding.nomeTextView.text = pessoa.nome
            binding.nomeContaTextView.text = Conta.contaSelecionada?.nome

            // The photo is decoded only when present and not flagged by resultFalse(); otherwise
            // the image view keeps whatever the layout gives it.
            pessoa.foto?.takeIf { !it.resultFalse() }?.let { foto ->
                val bitmap = ImageHelper.base64ToBitmap(foto)
                binding.fotoImageView.setImageDrawable(BitmapDrawable(resources, bitmap))
            }
        }
    }

    private fun listenerMorador(): () -> Unit = {
        startActivity(Intent(context, MoradorActivity::class.java).apply {
            putExtra("MORA_COMIGO_PARCELABLE", pessoaId)
        })
    }

    private fun listenerFacial(): () -> Unit = {
        MenuFaceDetectorActivity.startActivityFacial(this, ModuloFacial.MORADOR_EDICAO, pessoaId)
    }

    private fun setupWindowInsets() {
        // Pads only the top and bottom by the system bar insets and leaves horizontal padding at
        // zero. It returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }
}
