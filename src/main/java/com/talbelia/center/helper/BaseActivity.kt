/*
 * Base screen that applies the stored skin theme, tracks app foreground and background state, and
 * asks for biometrics when the app comes back. onCreate forces light mode and picks a theme before
 * super.onCreate, then records the activity in static state. onStart, onStop and
 * onWindowFocusChanged update companion flags that every subclass shares. Subclasses register
 * required fields, and validarButton then enables the save or advance button. The other helpers
 * look up views by fixed IDs, so the layout must contain those views.
 */
package com.talbelia.center.helper

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talbelia.center.R
import com.talbelia.center.enums.TipoVeiculo
import com.talbelia.center.extension.ativar
import com.talbelia.center.extension.addError
import com.talbelia.center.extension.desativar
import com.talbelia.center.extension.isNotEmailValido
import com.talbelia.center.extension.removerError
import com.talbelia.center.helper.Mask.MaskEditText
import com.talbelia.center.helper.Skin.SkinUtils
import com.talbelia.center.model.ConfigSkin
import com.talbelia.center.ui.view.LoadingDialog
import com.gartedor.GarteDorModule
import org.apache.commons.lang3.StringUtils
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with getContext() below.
     */
    @get:JvmName("getContextBase")
    protected val context: Context = this
    private val activityBase: AppCompatActivity = this
    protected val contatosHelperBase = ContatosHelper(activityBase)
    /**
     * Lazy, so the dialog is built only on first use, after the activity exists.
     */
    protected val loading: ProgressDialog by lazy { Alertas.carregando(context, "") }
    protected var camposObrigatorios = arrayOf<EditText>()
    /**
     * Lazy, so the lookup runs only after setContentView. A layout without this ID yields null.
     */
    private val salvarButton by lazy { findViewById<Button>(R.id.salvarButton) }
    protected var loadingDialog: LoadingDialog? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow finishes the screen, and the item still reaches super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        applicationWillEnterForeground()
        super.onStart()
        // runningActivities is static and counts started BaseActivity instances. Zero here means
        // no other one is started, so the biometric prompt is shown.
        if (runningActivities == 0) {
            validarBiometria()
        }
        runningActivities++
    }

    override fun onStop() {
        super.onStop()
        // The app is marked as gone to the background only when this window had lost focus before
        // the stop.
        applicationdidenterbackground()
        runningActivities--
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and setTheme must run before super.onCreate, or the inflated views keep the
        // previous theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setThemaApp(this)
        super.onCreate(savedInstanceState)
        // Each created activity overwrites this static reference. The companion getter throws if
        // it is read before any onCreate.
        activityPrincipal = this
        window?.statusBarColor = corPrincipalDark()
    }

    protected fun initToolbar(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = title
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        isWindowFocused = hasFocus

        // After a back press, losing focus is not a trip to the background, so the focus flag is
        // kept true for the next onStop.
        if (isBackPressed && !hasFocus) {
            isBackPressed = false
            isWindowFocused = true
        }
        // On API 28 and later, regaining focus without a prior biometric success shows the prompt
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && hasFocus && !biometricSucess) {
            validarBiometria()
        }
        super.onWindowFocusChanged(hasFocus)
    }

    private fun applicationWillEnterForeground() {
        // Foreground becomes true only after a stop that marked the background. For example, an
        // unfocused stop sets isAppWentToBg, the next start sets isAppForeground true and clears
        // it, and the start after that sets it false again.
        isAppForeground = isAppWentToBg
        if (isAppForeground) {
            isAppWentToBg = false
        }
    }

    private fun applicationdidenterbackground() {
        if (!isWindowFocused) {
            isAppWentToBg = true
        }
    }

    companion object {
        private lateinit var activityPrincipal: Activity
        /**
         * These flags live in the companion, so all BaseActivity instances read and write the same
         * values.
         */
        var isAppWentToBg = false
        var isWindowFocused = false
        var isAppForeground = false
        var isBackPressed = false
        var isMain = true
        var runningActivities = 0

        @JvmStatic
        var isLigacao = false

        @JvmStatic
        val activity: Activity
            get() = activityPrincipal
        var isSettingsLocation = false
        var biometricSucess = false

        fun setThemaApp(activity: Activity) {
            val skin = ConfigSkin.get()
            val cor = skin?.cor ?: ""
            activity.window.navigationBarColor = activity.resources.getColor(R.color.barra_fundo)
            val tema: Int
            // Locale.ROOT makes the match independent of the device language, so "azul" maps to
            // Theme_App_Azul. A missing skin or an unknown color uses Theme_App_Padrao.
            tema = when (cor.uppercase(Locale.ROOT)) {
                "AZUL" -> R.style.Theme_App_Azul
                "ROXO" -> R.style.Theme_App_Roxo
                "VERDE" -> R.style.Theme_App_Verde
                "AMARELO" -> R.style.Theme_App_Amarelo
                "VERMELHO" -> R.style.Theme_App_Vermelho
                "DOURADO" -> R.style.Theme_App_Dourado
                "LARANJA" -> R.style.Theme_App_Laranja
                "CINZA" -> R.style.Theme_App_Cinza
                "PRETO" -> R.style.Theme_App_Preto
                else -> R.style.Theme_App_Padrao
            }
            // The raw color string, not the upper-cased one, is passed to the module.
            GarteDorModule.setTheme(cor)
            activity.setTheme(tema)
        }

        @JvmStatic
        fun setThemaAtual() {
            setThemaApp(activity)
            activity.recreate()
        }
    }

    fun getContext(): Context = this

    fun corPrincipal(): Int {
        return ContextCompat.getColor(this, SkinUtils.getCorPrincial(this))
    }

    fun corPrincipalDark(): Int {
        return ContextCompat.getColor(this, SkinUtils.getCorDark(this))
    }

    fun fontHtml(text: String): String {
        // The color Int goes through %s, so it is written as a decimal integer. The text is
        // lower-cased.
        return String.format("<font color=%s>%s</font>", corPrincipal(), text.lowercase(Locale.ROOT))
    }

    fun fecharFluxoCadastro() {
        setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
        finish()
    }

    /**
     * Both conditions must hold. For example, with validarRegras true and one blank required
     * field, the button is disabled and false is returned. btnSalvar chooses salvarButton,
     * otherwise the advance button is looked up lazily.
     */
    protected fun validarButton(validarRegras: Boolean = true, btnSalvar: Boolean = false): Boolean {
        val avancarButton by lazy { findViewById<FloatingActionButton>(R.id.avancarButton) }
        return if (validarCamposPreenchidos() && validarRegras) {
            if (btnSalvar) salvarButton.ativar(btnSalvar) else avancarButton.ativar()
            true
        } else {
            if (btnSalvar) salvarButton.desativar(btnSalvar) else avancarButton.desativar()
            false
        }
    }

    /**
     * The vararg and array overloads share one JVM signature with the property setter, so each
     * needs its own JvmName.
     */
    @JvmName("setCamposObrigatoriosVararg")
    protected fun setCamposObrigatorios(vararg campos: EditText) {
        camposObrigatorios = arrayOf(*campos)
    }

    @JvmName("setCamposObrigatoriosArray")
    protected fun setCamposObrigatorios(textInputEditTexts: Array<EditText>) {
        camposObrigatorios = textInputEditTexts
    }

    /**
     * A blank field means empty or whitespace-only. With no registered fields the result is true.
     */
    protected fun validarCamposPreenchidos(): Boolean {
        for (campo in camposObrigatorios) {
            if (StringUtils.isBlank(campo.text.toString())) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true when there is no connection. The network helper shows its own alert on the root
     * view.
     */
    fun naoPossuiConexao(esconderTeclado: Boolean = true): Boolean {
        if (esconderTeclado) KeyboardUtils.hideKeyboard(this)
        return !NetworkUtils.verificaConexaoMostraAlerta(window.decorView.rootView)
    }

    protected fun maskTelefone() {
        // The same view ID is used to attach the mask listener and as the mask target.
        findViewById<TextInputEditText>(R.id.telefoneTextInputEditText).addTextChangedListener(
            MaskEditText.insert(findViewById<EditText>(R.id.telefoneTextInputEditText), "(##) #####-####")
        )
    }

    fun esconderTeclado() {
        KeyboardUtils.hideKeyboard(this)
    }

    protected fun isEmailValido(email: String): Boolean {
        val emailTextInputLayout: TextInputLayout = findViewById(R.id.emailTextInputLayout)
        // A blank email counts as valid and clears the error. Only a non-blank, malformed address
        // sets it.
        return if (StringUtils.isNotBlank(email) && email.isNotEmailValido()) {
            emailTextInputLayout.addError(getString(R.string.error_email_invalido))
            false
        } else {
            emailTextInputLayout.removerError()
            true
        }
    }

    protected fun validarPlaca(tipoVeiculo: TipoVeiculo?): Boolean {
        val placaTextInputEditText: TextInputEditText = findViewById(R.id.placaTextInputEditText)
        val placaTextInputLayout: TextInputLayout = findViewById(R.id.placaTextInputLayout)

        // An empty plate passes without touching the error. Types other than car and motorcycle,
        // including null, clear the error and pass unchecked.
        if (placaTextInputEditText.text.toString().isEmpty()) {
            return true
        } else if (TipoVeiculo.CARRO != tipoVeiculo && TipoVeiculo.MOTO != tipoVeiculo) {
            placaTextInputLayout.removerError()
            return true
        }

        if (!Utils.validarPlaca(placaTextInputEditText.text.toString())) {
            placaTextInputLayout.addError(getString(R.string.erro_placa_invalida))
            return false
        }

        placaTextInputLayout.removerError()
        return true
    }

    protected fun descritivo(titulo: String = "", descritivo: String? = "", descritivoSp: Spanned?) {
        val tituloTextView: TextView = findViewById(R.id.tituloTextView)
        val descritivoTextView: TextView = findViewById(R.id.descritivoTextView)
        // An empty title hides the title view, and a non-empty one leaves its visibility as it
        // was.
        if (titulo.isEmpty())
            tituloTextView.visibility = View.GONE
        tituloTextView.text = titulo
        // The Spanned text, when present, takes precedence over the plain description.
        if (descritivoSp != null)
            descritivoTextView.text = descritivoSp
        else
            descritivoTextView.text = descritivo
        descritivoTextView.animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
    }


    private fun validarBiometria() {
        // The prompt is skipped once after returning from that module, and the flag is reset so
        // the next start prompts again.
        if (GarteDorModule.isReturningFromRN) {
            GarteDorModule.isReturningFromRN = false
            return
        }
        if (isLigacao) return

        // The flag is cleared before prompting, so focus changes keep prompting until the success
        // callback sets it. The failure callback does nothing.
        biometricSucess = false
        val biometriaHelper = BiometriaHelper(context)
        biometriaHelper.showBiometricPrompt(this, {
            biometricSucess = true
        }, {})
    }

    fun closeFluxo(
        msg: String,
        view: View? = null,
        listener: (() -> Unit)? = null
    ) {
        // A finishing or destroyed activity closes at once, with no snackbar.
        if (isFinishing || isDestroyed) {
            fecharFluxoCadastro()
            listener?.invoke()
            return
        }

        // The snackbar attaches to the save button when the layout has one, otherwise to the given
        // view.
        val targetView = salvarButton ?: view

        if (targetView != null) {
            Alertas.snackSucessoReturn(targetView, msg).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Closing waits for the snackbar to be dismissed and is skipped if the
                    // activity died meanwhile. The listener always runs after fecharFluxoCadastro.
                    if (!isFinishing && !isDestroyed) {
                        fecharFluxoCadastro()
                        listener?.invoke()
                    }
                }
            })
        } else {
            fecharFluxoCadastro()
            listener?.invoke()
        }
    }

    fun openFragment(fragment: Fragment?, conteinerViewResId: Int = R.id.nativeScreenContainer) {
        // A null fragment is ignored. Otherwise it replaces the container and is added to the back
        // stack, so Back returns to the previous screen.
        if (fragment == null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(conteinerViewResId, fragment).addToBackStack(null)
        transaction.commit()
    }

    /**
     * Subclasses may override this to name a different container.
     */
    open val fragmentContainerId: Int = R.id.nativeScreenContainer
}
