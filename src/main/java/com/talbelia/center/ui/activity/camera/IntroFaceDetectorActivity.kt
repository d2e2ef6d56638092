/*
 * Runs the intro step of the face capture flow. The advance button stays disabled until the camera
 * permission is granted, and this is checked again on every resume and after each permission
 * result that includes the camera. When the screen is in neither the own-data module nor the
 * resident-editing module, it shows the registration title and tips and a skip link that goes
 * straight to the FINAL step. The companion builds the launch intent: it carries the module name
 * and, when a resident is given, that resident's id and the whole object. onCreate must assign
 * permissionsFlow before onResume reads it.
 */
package com.talbelia.center.ui.activity.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.core.permissions.PermissionType
import com.talbelia.center.databinding.ActivityIntroFaceDetectorBinding
import com.talbelia.center.model.Pessoa
import com.talbelia.center.ui.components.permissions.PermissionsFlow
import java.io.Serializable

class IntroFaceDetectorActivity : FaceDetectorPorEtapaActivity() {
    /**
     * Inflated on first access, so contentView and the bindings set up in onCreate share the same
     * view tree.
     */
    private val binding: ActivityIntroFaceDetectorBinding by lazy {
        ActivityIntroFaceDetectorBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate, which always runs before onResume; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionsFlow: PermissionsFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Create the PermissionsFlow helper
        permissionsFlow = PermissionsFlow.from(this)

        setupWindowInsets()

        // Only in the plain registration flow, when neither module check holds, are the titles
        // swapped and a skip offered.
        if (!isModuloMeuDados() && !isModuloMoradorEdicao()) {
            binding.introTituloTextView.text = getString(R.string.cadastro_facial)
            binding.introDescricaoTextView.text = getString(R.string.dicas_como_fazer)

            binding.introTituloTextView.visibility = View.VISIBLE
            binding.introDescricaoTextView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps this view's space in the layout.
            binding.tituloIntroFacialTextView.visibility = View.INVISIBLE

            binding.pularEtapaTextView.visibility = View.VISIBLE
            binding.pularEtapaTextView.setOnClickListener {
                // Skipping jumps directly to the FINAL step and bypasses capture.
                proximaPagina(FaceEtapas.FINAL)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Atualiza UI e permissões sempre que voltar pro foreground
        checkAndShowCameraPermission()
    }

    private fun checkAndShowCameraPermission() {
        val prompt = setOf(PermissionType.CAMERA)
        // True while the camera permission in the prompt set is still not granted.
        val missing = permissionsFlow.hasMissing(prompt)

        // While the permission is missing, the button is disabled and drawn at half opacity; both
        // are restored once it is granted.
        binding.includeAvancar.avancarButton.isEnabled = !missing
        binding.includeAvancar.avancarButton.alpha = if (missing) 0.5f else 1.0f

        if (missing) {
            permissionsFlow.showDialogIfNeeded(prompt)
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads all four sides by the system bar insets and returns the insets unconsumed so
            // child views still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override val contentView: View
        get() = binding.root

    override fun setupButton(): Pair<FloatingActionButton?, FaceEtapas> {
        return with(binding.includeAvancar) {
            // The advance button is paired with the CAPTURAR step.
            avancarButton to FaceEtapas.CAPTURAR
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Recheck only when the result concerns the camera, which updates the button and may show
        // the dialog again.
        if (permissions.contains(Manifest.permission.CAMERA)) {
            checkAndShowCameraPermission()
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        fun startActivityFacial(
            context: Context,
            moduloFacial: ModuloFacial,
            morador: Pessoa? = null
        ) {
            context.startActivity(getIntentFacial(context, moduloFacial, morador))
        }

        fun getIntentFacial(
            context: Context,
            moduloFacial: ModuloFacial,
            morador: Pessoa? = null
        ): Intent {
            return Intent(context, IntroFaceDetectorActivity::class.java).apply {
                // The module is stored by its enum name, so the receiver has to turn the string
                // back into the enum.
                putExtra("MODULO_FACIAL", moduloFacial.name)
                // Both extras are added only when a resident is passed.
                morador?.let {
                    putExtra("sp_pessoa_id", (it.idPessoa as Serializable?))
                    // The cast needs Pessoa to be Parcelable at runtime, otherwise it throws
                    // ClassCastException.
                    putExtra("MORA_COMIGO_PARCELABLE", (it as Parcelable))
                }
            }

        }


    }
}
