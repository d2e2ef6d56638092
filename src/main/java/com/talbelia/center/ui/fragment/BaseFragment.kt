/*
 * Shared behaviour for the app's fragments: toolbar handling, navigation to other fragments and
 * activities, and a refresh of the logged-in person on every resume. By default each fragment
 * shows the activity toolbar with a back arrow. A subclass with its own toolbar calls
 * setupToolbarFragment, which hides the activity toolbar instead. Back presses from either toolbar
 * pop the fragment back stack when it has entries. openFragment and openActivity wrap transactions
 * and intents so subclasses only pass the target and its extras.
 */
package com.talbelia.center.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.talbelia.center.R
import com.talbelia.center.enums.TipoPrevisaoVisita
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.string
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.KeyboardUtils
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.network.pessoa.PessoaManager
import com.talbelia.center.ui.activity.visitante.AutoCadastroVisitanteAmbienteActivity

abstract class BaseFragment : Fragment() {

    fun setTitle(title: String) {
        this.activity?.findViewById<Toolbar>(R.id.toolbar)?.title = title
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume and hands atualizarPessoaLogada to GarteDor's verificarAtualizacao
        // as a callback. The host must be an AppCompatActivity or the cast throws.
        with(GarteDor) { (requireActivity() as AppCompatActivity).verificarAtualizacao(::atualizarPessoaLogada) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visibleToolbar()
    }

    /**
     * Call this from a subclass after super.onViewCreated, because that super call shows the
     * activity toolbar again, and requireView needs the view to exist. The fragment's back arrow
     * pops the stack first and then runs the optional listener.
     */
    protected fun setupToolbarFragment(@StringRes resIdTitle: Int, listener: (() -> Unit)? = null) {
        visibleToolbar(false)
        requireView().findViewById<Toolbar>(R.id.toolbarFragment).run {
            title = string(resIdTitle)
            setNavigationOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
                if (listener != null) listener()
            }
        }
    }

    protected fun showActivityToolbar() {
        visibleToolbar(true)
    }

    private fun visibleToolbar(isVisible: Boolean = true) {
        this.activity?.findViewById<Toolbar>(R.id.toolbar)?.run {
            setVisible(isVisible)
            if (isVisible) {
                navigationIcon =
                    requireContext().resources.getDrawable(
                        R.drawable.arrow_back,
                        requireContext().theme
                    )
                setNavigationOnClickListener {
                    val supportFragmentManager = requireActivity().supportFragmentManager

                    // With entries on the stack, one pop returns to the previous fragment. With
                    // none, the press goes to the activity's back dispatcher.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                        return@setNavigationOnClickListener
                    }

                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun atualizarPessoaLogada() {
        // Failures are ignored; only a successful response updates the saved person.
        PessoaManager().getPessoaLogada(
            success = { pessoa -> pessoa.salvaPessoaLogada() },
            failure = { }
        )
    }


    fun naoPossuiConexao(): Boolean {
        // Casts context to Activity, so the fragment must be attached. The result is the negation
        // of the NetworkUtils check, so true means there is no connection.
        val view = (context as Activity).window.decorView.rootView
        return !NetworkUtils.verificaConexaoMostraAlerta(view)
    }

    protected fun esconderTeclado() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    fun openFragment(fragment: Fragment) {
        // A host that is a BaseActivity supplies its own container id; any other host uses
        // nativeScreenContainer.
        val containerId = (requireActivity() as? BaseActivity)?.fragmentContainerId ?: R.id.nativeScreenContainer
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment)
            .addToBackStack(null)
        transaction.commit()
    }

    fun openActivity(classs: Class<*>, pairs: List<Pair<String, Any>>? = null) {
        val intent = Intent(requireActivity(), classs)
        pairs?.forEach { intent.setPutExtra(it) }
        startActivity(intent)
    }

    private fun Intent.setPutExtra(it: Pair<String, Any>?) {
        it?.run {
            // Boolean, String and Int values get typed extras. Any other value is cast to
            // Parcelable, so a Long such as 5L throws ClassCastException.
            when(second) {
                is Boolean -> putExtra(first, second as Boolean)
                is String -> putExtra(first, second as String)
                is Int -> putExtra(first, second as Int)
                else -> putExtra(first, second as Parcelable)
            }
        }
    }

    companion object {
        fun BaseFragment.openActivityAddVisitante(
            tipo: TipoPrevisaoVisita,
            isRapido: Boolean = false,
            ehPrestador: Boolean = false
        ) {
            // Clears any stored record before saving a fresh one with the given flags, and only
            // then starts the activity, with no extras.
            AutoCadastroVisitante.remove()
            AutoCadastroVisitante(
                tipoVisitante = tipo,
                prestador = ehPrestador,
                cadastroRapido = isRapido
            ).salvar()
            return openActivity(AutoCadastroVisitanteAmbienteActivity::class.java)
        }
    }
}
