/*
 * Final screen of the facial-registration flow. For any module other than `MEUS_DADOS` or null, it
 * shows the title and the advance button and hides the OK button. Whichever button is visible
 * leads to the `FINAL` step through the base navigation.
 */
package com.talbelia.center.ui.activity.camera

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityFinalFaceDetectorBinding

class FinalFaceDetectorActivity : FaceDetectorPorEtapaActivity() {
    private val binding: ActivityFinalFaceDetectorBinding by lazy {
        ActivityFinalFaceDetectorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()

        // `MEUS_DADOS` or a null module keeps the layout as inflated, with the OK button as the
        // action.
        if (isModuloMeuDados()) return

        binding.finalTituloTextView.text = getString(R.string.cadastro_facial)
        binding.finalTituloTextView.visibility = View.VISIBLE
        binding.avancarButton.visibility = View.VISIBLE
        binding.okButton.visibility = View.GONE
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * The base `onCreate` wires this pair before this class's `onCreate` changes visibility. Both
     * branches target `FINAL` and differ only in which button gets the listener.
     */
    override fun setupButton(): Pair<Button, FaceEtapas> {
        return when {
            isModuloMeuDados() -> {
                Pair(binding.okButton, FaceEtapas.FINAL)
            }
            else -> Pair(binding.avancarButton, FaceEtapas.FINAL)
        }
    }

    override val contentView: View
        get() = binding.root
}
