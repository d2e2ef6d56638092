/*
 * Routes a screen name and optional record id from its intent extras to the screen that shows
 * them. Some names go straight to another activity, after which this one finishes. Four names that
 * carry an id first fetch their record through a network manager, then open its detail activity or
 * fall back to a listing fragment. The remaining names show a listing fragment with a matching
 * toolbar title. Fragment commits made from network callbacks go through
 * DeferredFragmentTransaction, which `onPostResume` flushes, so commits queued while state is
 * saved run once the activity resumes.
 */
package com.talbelia.center.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.DeferredFragmentTransaction
import com.talbelia.center.model.AgendaAreaComum
import com.talbelia.center.model.Assembleia
import com.talbelia.center.model.AutoCadastroVisitante
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.PrevisaoVisita
import com.talbelia.center.model.PrevisaoVisitaDTO
import com.talbelia.center.network.agendaAreaComum.AgendaAreaComumManager
import com.talbelia.center.network.assembleia.AssembleiaManager
import com.talbelia.center.network.correspondencia.CorrespondenciaManager
import com.talbelia.center.network.previsaoVisita.PrevisaoVisitaManger
import com.talbelia.center.ui.activity.agendaAreaComum.AgendaAreaComumEdicaoActivity
import com.talbelia.center.ui.activity.assembleia.AssembleiaPautasActivity
import com.talbelia.center.ui.activity.chamado.ChamadoActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaEditarActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaVisualizarActivity
import com.talbelia.center.ui.activity.documentos.DocumentosActivity
import com.talbelia.center.ui.activity.documentos.DocumentosVisualizarActivity
import com.talbelia.center.ui.activity.enquete.EnqueteVisualizarVotoActivity
import com.talbelia.center.ui.activity.lgpd.LGPDAceitesActivity
import com.talbelia.center.ui.activity.novaPessoa.MoradoresActivity
import com.talbelia.center.ui.activity.pet.PetsActivity
import com.talbelia.center.ui.activity.portaria.PrevisaoVisitaActivity
import com.talbelia.center.ui.activity.recado.RecadoEdicaoActivity
import com.talbelia.center.ui.activity.veiculo.VeiculosActivity
import com.talbelia.center.ui.activity.visitante.AutoCadastroVisitanteEdicaoActivity
import com.talbelia.center.ui.fragment.AreaComumReservasFragment
import com.talbelia.center.ui.fragment.ChamadoFragment
import com.talbelia.center.ui.fragment.CorrespondenciaFragment
import com.talbelia.center.ui.fragment.MenuPortariaFragment
import com.talbelia.center.ui.fragment.PortariaFragment
import com.talbelia.center.ui.fragment.RecadoFragment
import com.talbelia.center.ui.fragment.RegistroChamadaFragment
import com.talbelia.center.ui.fragment.assembleia.AssembleiaFragment
import com.talbelia.center.ui.fragment.enquete.EnqueteFragment
import com.talbelia.center.ui.fragment.listaConvidados.ConvidadosFragment

import java.io.Serializable
import java.util.ArrayList

/**
 * Intermediate activity that resolves deep links into the appropriate Activity or Fragment.
 */
class NativeScreenActivity : BaseActivity() {

    /**
     * Shared by `commitWhenAllowed`, which hands it blocks, and `onPostResume`, which flushes
     * them; one instance lives for the whole activity.
     */
    private val deferredTransaction = DeferredFragmentTransaction()

    override fun onPostResume() {
        super.onPostResume()
        // By post-resume the FragmentManager has left its saved state, so deferred commits can run
        // without the state-loss exception. A finishing or destroyed activity skips the flush, and
        // its queued screens are never built.
        if (!isFinishing && !isDestroyed) deferredTransaction.flush()
    }

    /** Executes the block now if committable, or defers until the activity resumes. */
    private fun commitWhenAllowed(transaction: () -> Unit) {
        // `isStateSaved` is true between `onSaveInstanceState` and the next resume, which is
        // exactly when a network callback's `commit` would throw.
        deferredTransaction.runOrDefer(
            supportFragmentManager.isStateSaved,
            transaction
        )
    }

    companion object {
        private const val EXTRA_SCREEN_NAME = "screen_name"
        private const val EXTRA_REFERENCE_ID = "reference_id"
        /**
         * Sentinel for "no id". `getIntExtra` returns it when the extra is missing, so a record id
         * of -1 cannot be told apart from no id.
         */
        private const val NO_REFERENCE_ID = -1

        /**
         * Without an id, the name can only reach a top-level activity or a listing fragment, never
         * a record detail.
         */
        fun start(context: Context, screenName: String) {
            val intent = Intent(context, NativeScreenActivity::class.java).apply {
                putExtra(EXTRA_SCREEN_NAME, screenName)
            }
            context.startActivity(intent)
        }

        fun start(context: Context, screenName: String, referenceId: Int) {
            val intent = Intent(context, NativeScreenActivity::class.java).apply {
                putExtra(EXTRA_SCREEN_NAME, screenName)
                putExtra(EXTRA_REFERENCE_ID, referenceId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Target of every fragment replace here, and the container `findFragmentById` checks to tell
     * whether a fragment was restored.
     */
    override val fragmentContainerId: Int = R.id.nativeScreenContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing name stays null. Every resolver treats null as unknown, so it ends in
        // `finish()` with no UI.
        val screenName = intent.getStringExtra(EXTRA_SCREEN_NAME)
        val referenceId = intent.getIntExtra(EXTRA_REFERENCE_ID, NO_REFERENCE_ID)

        // Checked before any layout is set, so a redirected launch never inflates
        // `activity_native_screen`. `finish()` keeps this activity off the back stack.
        val directActivity = resolveActivity(screenName, referenceId)
        if (directActivity != null) {
            startActivity(directActivity)
            finish()
            return
        }

        // Screens that need an async API call before navigating
        if (referenceId != NO_REFERENCE_ID &&
            (savedInstanceState == null || supportFragmentManager.findFragmentById(fragmentContainerId) == null) &&
            resolveAsyncDeepLink(screenName, referenceId)
        ) return

        // A restored guest list keeps its back stack entry, so it still needs its finish listener.
        if (savedInstanceState != null && supportFragmentManager.backStackEntryCount > 0) {
            // The listener is not saved with the instance state, so it is registered again after
            // recreation.
            addFinishOnEmptyBackStackListener()
        }

        // A recreated activity repeats the async fetch only when no fragment was restored.
        // Otherwise showFragmentScreen skips its own commit, so only the fragments the
        // FragmentManager restores are shown.
        showFragmentScreen(screenName, savedInstanceState)
    }

    /**
     * Used both for the first display and, through `fallbackToListing`, from network callbacks.
     * For that reason it sets the content view itself instead of relying on `onCreate`.
     */
    private fun showFragmentScreen(screenName: String?, savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_native_screen)
        // Unknown names such as "Cameras" with no activity match, or null, close the activity
        // without a screen.
        val fragment = resolveFragment(screenName) ?: run {
            finish()
            return
        }
        initToolbar(resolveTitle(screenName))
        // With saved state, the FragmentManager re-adds the previous fragment on its own.
        // `fallbackToListing` always passes null, so a fallback always commits.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(fragmentContainerId, fragment)
                .commit()
        }
    }

    // ── Async deep link: fetch the record, then navigate to its edit/visualize screen ──

    private fun resolveAsyncDeepLink(screenName: String?, referenceId: Int): Boolean {
        // Returns true only after starting a fetch. `onCreate` then returns with no layout set,
        // and the callback decides what to show. The "Documents", "Polls", "Announcements" and
        // "Occurrences" names with ids were already handled by `resolveDeepLinkActivity`.
        when (screenName) {
            "Visits" -> {
                fetchPrevisaoVisitaDeepLink(referenceId)
                return true
            }
            "Reservations" -> {
                fetchAgendaAreaComumDeepLink(referenceId)
                return true
            }
            "Assemblies" -> {
                fetchAssembleiaDeepLink(referenceId)
                return true
            }
            "Packages" -> {
                fetchCorrespondenciaDeepLink(referenceId)
                return true
            }
            else -> return false
        }
    }

    /**
     * The chain for visits runs as follows: a visit forecast opens its screen; on failure the same
     * id is tried as a self-registration; that lookup then opens a guest list, the
     * self-registration editor, or the portaria listing.
     */
    private fun fetchPrevisaoVisitaDeepLink(referenceId: Int) {
        PrevisaoVisitaManger().getPrevisao(
            referenceId,
            success = { previsao ->
                if (!isFinishing && !isDestroyed) abrirPrevisaoVisita(previsao)
            },
            failure = {
                if (!isFinishing && !isDestroyed) fetchAutoCadastroDeepLink(referenceId)
            }
        )
    }

    /** Opens the guest list screen for the given list id, once fragment commits are allowed. */
    private fun openListaConvidadosDeepLink(idLista: Int) {
        // The auto-registration callback can still arrive after the activity has closed, so this
        // guard runs before anything is queued.
        if (isFinishing || isDestroyed) return
        commitWhenAllowed { showListaConvidados(idLista) }
    }

    /**
     * The guest list is pushed onto the back stack, giving one entry. Popping it with back or home
     * leaves zero entries and an empty container, so the listener finishes the activity.
     */
    private fun showListaConvidados(idLista: Int) {
        setContentView(R.layout.activity_native_screen)
        initToolbar(resolveTitle("Visits"))
        // Registered before the commit so the first back stack change is already observed. Each
        // call adds another listener.
        addFinishOnEmptyBackStackListener()
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainerId, ConvidadosFragment(idLista))
            .addToBackStack(null)
            .commit()
    }

    private fun addFinishOnEmptyBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            // A listing restored under a pushed fragment is shown again when that fragment pops,
            // so only an empty container finishes.
            if (supportFragmentManager.backStackEntryCount == 0 && !isFinishing && !isDestroyed &&
                supportFragmentManager.findFragmentById(fragmentContainerId) == null
            ) {
                // The back stack emptied and no listing is shown underneath, so nothing remains to
                // display.
                finish()
            }
        }
    }

    private fun abrirPrevisaoVisita(previsao: PrevisaoVisita) {
        if (isFinishing || isDestroyed) return
        // A null forecast id is sent as 0. `prestarServico` is taken from
        // `PrevisaoVisita.isPrestador` so the target screen knows whether it is a service visit.
        val dto = PrevisaoVisitaDTO(
            idPrevisaoVisita = previsao.idPrevisaoVisita ?: 0,
            prestarServico = PrevisaoVisita.isPrestador(previsao)
        )
        val intent = Intent(this, PrevisaoVisitaActivity::class.java)
        intent.putExtra("PREVISAO_VISITA_DTO", dto)
        startActivity(intent)
        finish()
    }

    private fun fetchAutoCadastroDeepLink(referenceId: Int) {
        PrevisaoVisitaManger().getAutoCadastro(
            referenceId,
            success = { auto ->
                if (!isFinishing && !isDestroyed) {
                    // A self-registration tied to a guest list opens that list. One without a list
                    // opens the self-registration editor.
                    val idLista = auto.listaConvidados?.idListaConvidados
                    if (idLista != null) {
                        openListaConvidadosDeepLink(idLista)
                    } else {
                        abrirAutoCadastro(auto)
                    }
                }
            },
            failure = {
                if (!isFinishing && !isDestroyed) {
                    // Both lookups failed, so the generic portaria listing is shown. It is
                    // committed without a back stack entry or finish listener, so back leaves
                    // through the default path.
                    showPortariaFragmentListing()
                }
            }
        )
    }

    private fun abrirAutoCadastro(auto: AutoCadastroVisitante) {
        if (isFinishing || isDestroyed) return
        val intent = Intent(this, AutoCadastroVisitanteEdicaoActivity::class.java)
        // The cast makes the call use the `Serializable` overload of `putExtra`, which also
        // accepts a null id.
        intent.putExtra("AUTO_CADASTRO_ID", auto.idAutoCadastro as Serializable?)
        startActivity(intent)
        finish()
    }

    /**
     * Mirrors `showFragmentScreen` but always shows `PortariaFragment`, not the
     * `MenuPortariaFragment` that "Visits" normally resolves to.
     */
    private fun showPortariaFragmentListing() {
        commitWhenAllowed {
            setContentView(R.layout.activity_native_screen)
            initToolbar(resolveTitle("Visits"))
            supportFragmentManager.beginTransaction()
                .replace(fragmentContainerId, PortariaFragment())
                .commit()
        }
    }

    /**
     * Any fetch failure shows the packages listing instead of closing the activity.
     */
    private fun fetchCorrespondenciaDeepLink(referenceId: Int) {
        CorrespondenciaManager().getOne(
            referenceId,
            success = { correspondencia ->
                if (!isFinishing && !isDestroyed) abrirTelaCorrespondencia(correspondencia)
            },
            failure = {
                if (!isFinishing && !isDestroyed) fallbackToListing("Packages")
            }
        )
    }

    private fun abrirTelaCorrespondencia(item: Correspondencia) {
        if (isFinishing || isDestroyed) return
        // Read-only view when the package is delivered, when the user lacks permission "120_C", or
        // when `isCorreioInteligente` is set. Only an undelivered, non-inteligente package with
        // that permission opens the editor.
        val intent = if (item.entregue || !Permission.hasPermission("120_C") || item.isCorreioInteligente) {
            Intent(this, CorrespondenciaVisualizarActivity::class.java)
        } else {
            Intent(this, CorrespondenciaEditarActivity::class.java)
        }
        // Clears the photo on the fetched object itself so it is not serialized into the intent
        // extra.
        item.foto = null
        intent.putExtra("CORRESPONDENCIA", item)
        startActivity(intent)
        finish()
    }

    /**
     * Any fetch failure shows the reservations listing.
     */
    private fun fetchAgendaAreaComumDeepLink(referenceId: Int) {
        AgendaAreaComumManager().getAgendamento(
            referenceId,
            success = { agenda ->
                if (!isFinishing && !isDestroyed) abrirTelaAgendaAreaComum(agenda)
            },
            failure = {
                if (!isFinishing && !isDestroyed) fallbackToListing("Reservations")
            }
        )
    }

    private fun abrirTelaAgendaAreaComum(agenda: AgendaAreaComum) {
        if (isFinishing || isDestroyed) return
        // Derives visibility from the reservation's requester. `View.GONE` means this user does
        // not get the edit screen, so the listing is shown instead.
        val permissao = AgendaAreaComum.visiblePermission(agenda.solicitante)
        if (permissao == View.GONE) {
            fallbackToListing("Reservations")
            return
        }
        // Only the id, date and common area are passed on as extra
        val resumo = AgendaAreaComum(
            idAgendaAreaCommum = agenda.idAgendaAreaCommum,
            data = agenda.data,
            areaComum = agenda.areaComum
        )
        // Opens the edit screen with the trimmed copy, not the fetched object.
        val intent = Intent(this, AgendaAreaComumEdicaoActivity::class.java)
        intent.putExtra("AGENDA_AREA_COMUM", resumo)
        startActivity(intent)
        finish()
    }

    private fun fetchAssembleiaDeepLink(referenceId: Int) {
        // The record is looked up by id in the list this call returns. An assembly missing from
        // that response shows the listing, just as a request failure does.
        AssembleiaManager().get(
            0,
            false,
            success = { content ->
                if (!isFinishing && !isDestroyed) {
                    // Convert the generic response items into Assembleia objects
                    val itens = content.content
                    val assembleias = ArrayList<Assembleia>()
                    // An empty response skips Gson entirely, so `findById` searches an empty list.
                    if (itens.isNotEmpty()) {
                        val gson = Gson()
                        // Serializing to a JSON tree and parsing each element again turns whatever
                        // item type `content` holds into typed `Assembleia` objects.
                        val jsonArray: JsonArray = gson.toJsonTree(itens).asJsonArray
                        for (element: JsonElement in jsonArray) {
                            assembleias.add(gson.fromJson(element, Assembleia::class.java) as Assembleia)
                        }
                    }
                    // Example: with `referenceId` 7 and returned ids 5 and 7, the second assembly
                    // opens its agenda screen. With ids 5 and 6, the "Assemblies" listing is
                    // shown.
                    val assembleia = Assembleia.findById(assembleias, referenceId)
                    if (assembleia != null) {
                        abrirTelaAssembleia(assembleia)
                    } else {
                        fallbackToListing("Assemblies")
                    }
                }
            },
            failure = {
                if (!isFinishing && !isDestroyed) fallbackToListing("Assemblies")
            }
        )
    }

    private fun abrirTelaAssembleia(item: Assembleia) {
        if (isFinishing || isDestroyed) return
        val intent = Intent(this, AssembleiaPautasActivity::class.java)
        intent.putExtra("ASSEMBLEIA", item)
        startActivity(intent)
        finish()
    }

    /**
     * Network callbacks can land after `onSaveInstanceState`, so the listing commit is deferred
     * until resume when needed. The null bundle forces `showFragmentScreen` to commit.
     */
    private fun fallbackToListing(screenName: String) {
        commitWhenAllowed { showFragmentScreen(screenName, null) }
    }

    // ── Title / Fragment / Activity resolution ──

    private fun resolveTitle(screenName: String?): String {
        // Unknown or null names give an empty title; for example, "Packages" gives the
        // `correspondencias` string.
        return when (screenName) {
            "Calls"          -> getString(R.string.chamadas)
            "Visits"         -> getString(R.string.visita)
            "Reservations"   -> getString(R.string.agendamentos)
            "Occurrences"    -> getString(R.string.ocorrencias)
            "Assemblies"     -> getString(R.string.assembleias)
            "Polls"          -> getString(R.string.enquetes)
            "Packages"       -> getString(R.string.correspondencias)
            "Announcements"  -> getString(R.string.mural_recados)
            else -> ""
        }
    }

    /**
     * Returns a new fragment on each call. Null means the name has no listing, and the caller
     * finishes.
     */
    private fun resolveFragment(screenName: String?): Fragment? {
        return when (screenName) {
            "Visits"         -> MenuPortariaFragment()
            "Reservations"   -> AreaComumReservasFragment()
            "Occurrences"    -> ChamadoFragment()
            "Calls"          -> RegistroChamadaFragment()
            "Assemblies"     -> AssembleiaFragment()
            "Polls"          -> EnqueteFragment()
            "Packages"       -> CorrespondenciaFragment()
            "Announcements"  -> RecadoFragment()
            else -> null
        }
    }

    /**
     * With an id, the detail activity wins. For example, "Documents" with id 12 opens
     * `DocumentosVisualizarActivity`, while "Documents" without an id opens `DocumentosActivity`.
     * Names matching nothing here return null and go on to the async or fragment paths.
     */
    private fun resolveActivity(screenName: String?, referenceId: Int = NO_REFERENCE_ID): Intent? {
        if (referenceId != NO_REFERENCE_ID) {
            val deepLinkIntent = resolveDeepLinkActivity(screenName, referenceId)
            if (deepLinkIntent != null) return deepLinkIntent
        }
        return when (screenName) {
            "Cameras"        -> Intent(this, CameraActivity::class.java)
            "Documents"      -> Intent(this, DocumentosActivity::class.java)
            "Residents"      -> Intent(this, MoradoresActivity::class.java)
            "PersonalData"   -> Intent(this, DadosPessoaisActivity::class.java)
            "Lgpd"           -> Intent(this, LGPDAceitesActivity::class.java)
            "Pets"           -> Intent(this, PetsActivity::class.java)
            "Units"          -> {
                val unidades = Perfil.getPerfilAtual().unidades
                // A null list, an empty list, or two or more units all open the units list.
                if (unidades != null && unidades.size == 1) {
                    // A single unit opens its detail screen directly
                    Intent(this, UnidadeActivity::class.java).apply {
                        putExtra("UNIDADE_PARCELABLE", unidades[0])
                    }
                } else {
                    Intent(this, UnidadesActivity::class.java)
                }
            }
            "Vehicles"       -> Intent(this, VeiculosActivity::class.java)
            else -> null
        }
    }

    /**
     * Only names whose detail screen can load from the id alone appear here. The four fetched
     * names are absent, so they reach `resolveAsyncDeepLink`.
     */
    private fun resolveDeepLinkActivity(screenName: String?, referenceId: Int): Intent? {
        return when (screenName) {
            "Documents" -> Intent(this, DocumentosVisualizarActivity::class.java).apply {
                putExtra("DOCUMENTOS_ID", referenceId)
            }
            "Polls" -> Intent(this, EnqueteVisualizarVotoActivity::class.java).apply {
                putExtra("ENQUETE_ID", referenceId)
            }
            "Announcements" -> Intent(this, RecadoEdicaoActivity::class.java).apply {
                putExtra("RECADO_ID", referenceId)
            }
            "Occurrences" -> Intent(this, ChamadoActivity::class.java).apply {
                putExtra("CHAMADO_ID", referenceId)
            }
            else -> null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When the guest list is on the back stack, home pops it instead of leaving. The back
        // stack listener then finishes the activity. Without an entry, the tap goes to
        // `BaseActivity`.
        if (item.itemId == android.R.id.home) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
