/*
 * Shows one LGPD acceptance record, fetched by the id passed in the LGPD_ID extra. onCreate sets
 * the layout and toolbar, then getLGPD loads the record. The acceptance date, validity dates and
 * link buttons are filled in only on success, and a failure just shows a snackbar.
 */
package com.talbelia.center.ui.activity.lgpd

import android.app.Activity
import android.os.Bundle
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityLgpdAceiteVisualizarBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.WebViewHelper
import com.talbelia.center.model.LGPDAceite
import com.talbelia.center.model.TipoDocumentoAdmin
import com.talbelia.center.network.lgpd.LGPDManager

class LGPDAceiteVisualizarActivity : BaseActivity() {
    private val binding: ActivityLgpdAceiteVisualizarBinding by lazy {
        ActivityLgpdAceiteVisualizarBinding.inflate(layoutInflater)
    }
    /**
     * Falls back to 0 when the extra is missing, and that id is still sent in the request.
     */
    private val lgpdId: Int by lazy { intent.getIntExtra("LGPD_ID", 0) }

    /**
     * Stays an empty placeholder until the fetch succeeds, and setupComponents reads it only after
     * that.
     */
    private var lgpd = LGPDAceite()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(TipoDocumentoAdmin.descLGPD())
        getLGPD()
    }

    private fun getLGPD() {
        LGPDManager()
            .get(lgpdId, { loading.show() }, { loading.dismiss() }, {
                lgpd = it
                setupComponents()
            }) {
                Alertas.snackAlerta(binding.dataAceiteTextView, getString(R.string.erro_lgpd))
            }
    }

    private fun setupComponents() {
        binding.dataAceiteTextView.text = lgpd.data

        binding.politicaInclude.dataVigenciaTextView.text = lgpd.dataVigenciaPolicitaPrivacidade
        binding.termosInclude.dataVigenciaTextView.text = lgpd.dataVigenciaTermosUso

        // The policy button passes false to open the privacy policy, and the terms button uses the
        // default true.
        binding.politicaInclude.acesarButton.setOnClickListener { acessarLink(false) }
        binding.termosInclude.acesarButton.setOnClickListener { acessarLink() }
    }

    private fun acessarLink(termosUso: Boolean = true) {
        val link = if (termosUso) lgpd.linkTermosUso else lgpd.linkPoliticaPrivacidade

        // A null link does nothing, so no page opens.
        link?.let {
            WebViewHelper(context as Activity).webView(it)
        }
    }
}
