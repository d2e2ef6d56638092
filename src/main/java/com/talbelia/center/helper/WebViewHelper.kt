/*
 * Shows a web page inside a full-screen alert dialog with JavaScript and DOM storage enabled, a
 * transparent background and a close button that dismisses it.
 */
package com.talbelia.center.helper

import android.app.Activity
import android.graphics.Color
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityWebViewBinding

class WebViewHelper(private val context: Activity) {

    /**
     * Inflated the first time it is used and then reused, so each helper instance wraps one
     * WebView.
     */
    private val binding: ActivityWebViewBinding by lazy {
        ActivityWebViewBinding.inflate(context.layoutInflater)
    }

    fun webView(url: String) {
        binding.webView.loadUrl(url)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Define o fundo transparente
        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // The dialog is built from the binding's root view, so the close button's listener can
        // dismiss it.
        val dialog = Alertas.alerta(context, binding.root, R.style.Theme_App_Padrao)
        binding.fecharImageView.setOnClickListener {
            dialog.dismiss()
        }
    }

}
