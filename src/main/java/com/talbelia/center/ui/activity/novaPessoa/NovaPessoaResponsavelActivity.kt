/*
 * Final step of registering a household member: it takes the Pessoa built in earlier steps,
 * records whether that person is responsible for the unit, and saves it. salvarMorador is the
 * click handler for the yes and no options. It then asks whether to attach a photo. Choosing yes
 * opens the inherited picture dialog, which leads to setImagemSelecionada; that method stores the
 * image and calls salvar. Choosing no calls salvar directly. salvar sends the person through
 * MoraComigoManger, closes the flow on success and shows an error snackbar on failure.
 */
package com.talbelia.center.ui.activity.novaPessoa

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityNovaPessoaResponsavelBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.Skin.SkinUtils
import com.talbelia.center.model.FotoFacial
import com.talbelia.center.model.Pessoa
import com.talbelia.center.network.moraComigo.MoraComigoManger
import com.talbelia.center.ui.activity.BaseUploudBindingActivity

class NovaPessoaResponsavelActivity : BaseUploudBindingActivity<ActivityNovaPessoaResponsavelBinding>(ActivityNovaPessoaResponsavelBinding::inflate) {

    /**
     * Starts as an empty Pessoa so it is never null; inicializaComponentes replaces it with the
     * one passed by the previous step.
     */
    private var pessoa: Pessoa = Pessoa()

    override fun abrirFile(data: Intent?) = TODO("Not yet implemented")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.moram_comigo_cadastro)
        initToolbar(title)
        inicializaComponentes()
    }

    private fun inicializaComponentes() {
        // If the extra is absent, the flow continues with a blank Pessoa, and that blank object is
        // what gets saved.
        pessoa = intent.getParcelableExtra("MORA_COMIGO_PARCELABLE") ?: Pessoa()
        descritivo(descritivoSp = getDescritivo())
        setColorIcons()
    }

    private fun getDescritivo(): Spanned {
        val descritivo = getString(R.string.novo_morador_responsave_unidade)
        val responsavel = fontHtml(getString(R.string.responsavel))
        // The text has one format placeholder, filled with the "responsible" word highlighted by
        // fontHtml; the result is then parsed as HTML so the highlight renders.
        val descritivoFormatado = String.format(descritivo, responsavel)
        return Html.fromHtml(descritivoFormatado)
    }

    private fun setColorIcons() {
        binding.iconSim.setColorFilter(resources.getColor(SkinUtils.getCorPrincial(this)))
        binding.iconNao.setColorFilter(resources.getColor(R.color.md_red_500))
    }

    fun salvarMorador(v: View) {
        // The tag of the tapped view carries the answer; a tag that is not a String makes this
        // cast throw.
        val responsavel = v.tag as String
        // Only the tag "1" marks the person as responsible; any other string marks them as not
        // responsible.
        pessoa.isResponsavel = responsavel == "1"
        AlertDialog.Builder(v.context)
                .setTitle("")
                .setMessage(getString(R.string.salvar_morador_foto))
                .setPositiveButton(getString(R.string.sim)) { dialog, _ ->
                    dialog.dismiss()
                    // In this branch, saving happens later, in setImagemSelecionada, once an image
                    // is chosen.
                    showPictureDialog()
                }
                .setNegativeButton(R.string.salvar_sem_foto) { _, _ ->
                    salvar()
                }.show()
    }

    override fun setImagemSelecionada(bitmap: Bitmap) {
        // The photo is kept as Base64 text on the person before the same save path runs.
        pessoa.foto = ImageHelper.bitmapToBase64(bitmap)
        salvar()
    }

    private fun salvar() {
        if (naoPossuiConexao()) return

        // The facial photo stored by an earlier step is attached at save time; it is cleared only
        // in the success callback, so after a failure it is still available for another attempt.
        pessoa.fotoFacial = FotoFacial.getFotoPreCadastroSp()
        MoraComigoManger(this).salvar(pessoa,
                success = {
                    FotoFacial.clearFotoFacialSp(pessoa)
                    fecharFluxo(view = binding.cardView, message = getString(R.string.morador_sucesso))
                },
                failure = { it: String ->
                    Alertas.snackErro(iconView = binding.iconSim, message = it)
                })
    }
}
