/*
 * Shows a person's stored facial photo and sends them to facial registration when there is no
 * usable photo. onCreate sets up the insets and click handling, then fetches the photo through
 * PessoaManager. On success the base64 data is decoded, processed at 550 by 550 and the content is
 * revealed. A failure, a null photo or data that cannot be decoded all lead to cadastroFacial,
 * which opens the intro screen in MEUS_DADOS or MORADOR_EDICAO mode and closes this screen.
 * Tapping the current photo opens a dialog whose change action moves to the INTRO step.
 */
package com.talbelia.center.ui.activity.camera

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.card.MaterialCardView
import com.talbelia.center.databinding.ActivityMenuFaceDetectorBinding
import com.talbelia.center.helper.ImageHelper
import com.talbelia.center.helper.facedetector.BitmapUtils
import com.talbelia.center.model.FotoFacial
import com.talbelia.center.model.Pessoa
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.ui.view.FotoDialogPlus

class MenuFaceDetectorActivity : FaceDetectorPorEtapaActivity() {
    private val binding: ActivityMenuFaceDetectorBinding by lazy {
        ActivityMenuFaceDetectorBinding.inflate(layoutInflater)
    }
    /**
     * Set only after the photo decodes successfully; chamarDialogFoto reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageFotoFacial: Bitmap

    override val contentView: View
        get() = binding.root

    override fun setupButton(): Pair<MaterialCardView, FaceEtapas> {
        // The edit-photo card is paired with the INTRO step.
        return binding.editarFotoCardView to FaceEtapas.INTRO
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        setupButtons()
        getFotoFacial()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom insets are applied here; horizontal padding stays zero.
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    private fun setupButtons() {
        binding.fotoAtualCardView.setOnClickListener {
            chamarDialogFoto()
        }
    }


    private fun getFotoFacial() {
        // The spinner stays visible until the finished callback hides it.
        binding.progressBar.visibility = View.VISIBLE
        val pessoaManager = PessoaManager()
        pessoaManager.getFotoFacial(
            pessoaId = pessoaId,
            finished = fun() {
                binding.progressBar.visibility = View.GONE
            },
            success = ::successFoto,
            failure = fun(_: String) {
                cadastroFacial()
            }
        )
    }

    private fun successFoto(fotoFacial: FotoFacial) {
        fotoFacial.fotoFacial?.also {
            // A null decode result returns early from successFoto through cadastroFacial, so the
            // lines below are skipped.
            imageFotoFacial = ImageHelper.base64ToBitmap(it) ?: return cadastroFacial()
            // The decoded bitmap is replaced by the result of getBitmmap with 550 by 550.
            imageFotoFacial = BitmapUtils.getBitmmap(imageFotoFacial, 550, 550);
            binding.conteudoConstraintLayout.visibility = View.VISIBLE
        } ?: run {
            cadastroFacial()
        }
    }

    private fun cadastroFacial() {
        // A pessoaId of 0 means the user's own data; any other id means editing that resident, who
        // is rebuilt from the id alone.
        if (pessoaId == 0) {
            IntroFaceDetectorActivity.startActivityFacial(context, ModuloFacial.MEUS_DADOS)
            // Finishing means this menu does not stay behind the intro screen in the back stack.
            finish()
        } else {
            introFaceMorador()
            finish()
        }
    }

    private fun introFaceMorador() {
        IntroFaceDetectorActivity.startActivityFacial(
            context,
            ModuloFacial.MORADOR_EDICAO,
            Pessoa(pessoaId)
        )
    }

    private fun chamarDialogFoto() {
        FotoDialogPlus(
            context = context,
            imageFotoFacial = imageFotoFacial,
            shouldDismissOnAlterarListener = true,
            alterarListener = {
                proximaPagina(FaceEtapas.INTRO)
            }
        )
    }

    companion object {

        fun startActivityFacial(
            context: Context,
            moduloFacial: ModuloFacial,
            pessoaId: Int? = null

        ) {
            val intent = Intent(context, MenuFaceDetectorActivity::class.java)
            intent.putExtra("MODULO_FACIAL", moduloFacial.name)
            pessoaId?.also {
                // The id goes in as an Int under the same key that IntroFaceDetectorActivity fills
                // with a Serializable, and only when it is non-null.
                intent.putExtra("sp_pessoa_id", it)
            }
            context.startActivity(intent)
        }


    }

}
