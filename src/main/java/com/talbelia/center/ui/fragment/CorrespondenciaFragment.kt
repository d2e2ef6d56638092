/*
 * Shows a paged list of correspondence items, filtered by delivery status through a radio group,
 * and opens the right screen for an item or for creating a new one. Requests go through
 * CorrespondenciaManager with the current page and the selected type. addItem deserializes each
 * result, appends the items to the adapter, and checks them against a pending correspondence push,
 * opening the matching item. The floating button, shown only with the 120_C permission, starts
 * creation: with biccateca enabled it first loads devices and, when a smart locker is present, the
 * logged-in person's locker login, and picks the destination activity from those results.
 */
package com.talbelia.center.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.databinding.FragmentCorrespondenciaBinding
import com.talbelia.center.enums.PushEnum
import com.talbelia.center.enums.TipoCorrespondencia
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.model.Configuracoes
import com.talbelia.center.model.Content
import com.talbelia.center.model.Correspondencia
import com.talbelia.center.model.CorrespondenciaListDTO
import com.talbelia.center.model.Dispositivo
import com.talbelia.center.model.Pessoa
import com.talbelia.center.model.PushDTO
import com.talbelia.center.network.correspondencia.CorrespondenciaManager
import com.talbelia.center.network.dispositivo.DispositivoManager
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaBlocoActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaDispositivoActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaEditarActivity
import com.talbelia.center.ui.activity.correspondencia.CorrespondenciaVisualizarActivity
import com.talbelia.center.ui.adapter.CorrespondenciaListAdapter

import org.apache.commons.collections4.CollectionUtils
import org.apache.commons.lang3.StringUtils

class CorrespondenciaFragment : ListFragment<FragmentCorrespondenciaBinding>(FragmentCorrespondenciaBinding::inflate) {

    /**
     * Read once, when the fragment instance is created; it controls the button's visibility and
     * whether the status filter is used.
     */
    private val hasCreate = Permission.hasPermission("120_C")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configurarRadioGroup()
    }

    private fun configurarRadioGroup() {
        // On each filter change the counter cache and the adapter are cleared before the new
        // request, so items of the old status do not mix with those of the new one.
        binding.filtroCorrespondenciaRadio.setOnCheckedChangeListener { _, checkedId ->
            limparCacheContador()
            removeItens()
            get(true, getTipo(checkedId))
        }
    }

    /**
     * With no tipo given, both delivered and undelivered items are requested; the loading flag is
     * passed on to mostrarLoading.
     */
    private fun get(loading: Boolean, tipo: TipoCorrespondencia = TipoCorrespondencia.AMBAS) {
        CorrespondenciaManager().get(
            page,
            tipo,
            { mostrarLoading(loading) },
            { fecharLoading() },
            this::addItem,
            this::mostrarErro
        )
    }

    private fun addItem(content: Content) {
        val list = ArrayList<CorrespondenciaListDTO>()
        if (content.content.isNotEmpty()) {
            val gson = Gson()
            // Each element of content.content is written into a Gson JSON tree and read back as a
            // CorrespondenciaListDTO; an empty content leaves the list empty.
            val jsonArray: JsonArray = gson.toJsonTree(content.content).asJsonArray
            jsonArray.forEach {
                list.add(gson.fromJson(it, CorrespondenciaListDTO::class.java))
            }
        }

        // isAddItem receives whether this page came back empty, together with the response; only
        // when it returns true are the items appended and the push checked.
        if (isAddItem(list.isEmpty(), content)) {
            (adapter as CorrespondenciaListAdapter).addItens(list)
            validarPushEntrada(list)
        }
    }

    private fun validarPushEntrada(items: ArrayList<CorrespondenciaListDTO>) {
        // The pending push is removed before the search, so it is used up even when its id is not
        // among this page's items.
        PushDTO.get(PushEnum.CORRESPONDENCIA)?.let { push ->
            push.remove()

            items.firstOrNull { it.idCorrespondencia == push.id }?.let {
                requireContext().abrirTelaCorrespondencia(it)
            }
        }
    }

    private fun Context.abrirTelaCorrespondencia(item: CorrespondenciaListDTO) {
        // Delivered items, smart-mail items, and users without 120_C get the read-only screen; for
        // example, an undelivered, non-smart item seen by a user with 120_C opens the edit screen.
        val nextClass = if (item.entregue || !Permission.hasPermission("120_C") || item.isCorreioInteligente) {
            CorrespondenciaVisualizarActivity::class.java
        } else {
            CorrespondenciaEditarActivity::class.java
        }

        Intent(this, nextClass).apply {
            // The DTO is converted to a Correspondencia, and both screens read it under the same
            // key.
            putExtra("CORRESPONDENCIA", item.toCorrespondencia())

            startActivity(this)
        }
    }

    override fun adapter() = CorrespondenciaListAdapter()

    override fun swipeRefresh() = binding.swipeRefresh

    override fun recyclerView() = binding.recyclerView

    override fun fab() = binding.fab

    override fun resIdTitle() = R.string.correspondencias

    override fun tipoListaVazia() = TipoListaVazia.CORRESPONDENCIA

    override fun visibilityFab() = if (hasCreate) View.VISIBLE else View.GONE

    override fun getRequest(mostrarLoading: Boolean) {
        // Without create permission this hides the filter and requests both types; otherwise the
        // checked radio decides the type.
        if (isVisualizarRadios()) {
            get(mostrarLoading, getTipo(binding.filtroCorrespondenciaRadio.checkedRadioButtonId))
        } else {
            get(mostrarLoading)
        }
    }

    override fun adapterRemoverItens() = removeItens()

    override fun fabOnClickListener() {
        // Nothing happens when offline or when no Configuracoes is stored.
        if (!naoPossuiConexao()) {
            val configuracoes = Configuracoes.get()
            if (configuracoes != null) {
                if (configuracoes.biccateca) {
                    getDispositivos()
                } else {
                    val intent = Intent(context, CorrespondenciaBlocoActivity::class.java)
                    intent.putExtra("CORRESPONDENCIA", Correspondencia())
                    startActivity(intent)
                }
            }
        }
    }

    private fun removeItens() = (adapter as CorrespondenciaListAdapter).removerItens()

    private fun isVisualizarRadios(): Boolean {
        // Side effect: the radio group is hidden when the user lacks create permission.
        return if (hasCreate) {
            true
        } else {
            binding.filtroCorrespondenciaRadio.visibility = View.GONE
            false
        }
    }

    private fun getTipo(checkId: Int): TipoCorrespondencia {
        return when(checkId) {
            R.id.radio_entregue -> TipoCorrespondencia.ENTREGUE
            R.id.radio_nao_entregue -> TipoCorrespondencia.NAO_ENTREGUE
            else -> TipoCorrespondencia.AMBAS
        }
    }

    //region Força Login Locker
    private fun getDispositivos() = DispositivoManager().getDispositivos({}, {}, this::getHashPessoaLogada, {})


    /**
     * Routes by device list. An empty list goes to the block screen, and a list without a smart
     * locker goes to the device screen. Otherwise the locker login is fetched before the
     * destination is chosen.
     */
    private fun getHashPessoaLogada(dispositivos: List<Dispositivo>) {
        // This callback can arrive after the fragment is detached, when there is no context to
        // start an activity from.
        if (context == null) return

        var senhaLoginLocker = ""

        if (CollectionUtils.isEmpty(dispositivos)) {
            val intent = Intent(context, CorrespondenciaBlocoActivity::class.java)
            setPutExtraIntent(intent, dispositivos, senhaLoginLocker)
            startActivity(intent)
        } else if (!Dispositivo.isArmarioInteligente(dispositivos)) {
            val intent = Intent(context, CorrespondenciaDispositivoActivity::class.java)
            setPutExtraIntent(intent, dispositivos, senhaLoginLocker)
            startActivity(intent)
        } else {
            DispositivoManager().getLoginLockerByPessoaId(
                Pessoa.getPessoaLogada()?.idPessoa ?: 0, {}, {
                    // The intent uses senhaLoginLocker as it stands when this callback runs, so it
                    // is non-empty only if the success callback below has already stored the
                    // password; a person id of 0 is sent when nobody is logged in.
                    criarIntentNovaCorrespondencia(context, dispositivos, senhaLoginLocker)?.let { intent ->
                        setPutExtraIntent(intent, dispositivos, senhaLoginLocker)

                        startActivity(intent)
                    }
                },
                {
                    senhaLoginLocker = it.senha
                }
            )
        }
    }

    /**
     * Every route puts the same three extras: the device list travels as a JSON string, and the
     * password stays empty unless the locker login supplied one.
     */
    private fun setPutExtraIntent(intent: Intent, dispositivos: List<Dispositivo>, senhaLoginLocker: String) {
        intent.putExtra("CORRESPONDENCIA", Correspondencia())
        intent.putExtra("SENHA_LOGIN_LOCKER", senhaLoginLocker)
        intent.putExtra("DISPOSITIVO_LIST", Gson().toJson(dispositivos))
    }

    companion object {
        internal fun criarIntentNovaCorrespondencia(context: Context?, dispositivos: List<Dispositivo>, senhaLoginLocker: String): Intent? {
            // Returns null when there is no context, so the caller skips startActivity.
            return if (context == null) {
                null
            } else {
                Intent(context, destinoNovaCorrespondencia(dispositivos, senhaLoginLocker))
            }
        }

        /**
         * Com senha de Login Locker ou armário conectado abre a tela de dispositivo; senão, a de bloco/apto.
         */
        internal fun destinoNovaCorrespondencia(dispositivos: List<Dispositivo>, senhaLoginLocker: String): Class<out Activity> {
            // Example: an empty password with no connected locker gives
            // CorrespondenciaBlocoActivity, while any non-empty password gives
            // CorrespondenciaDispositivoActivity whatever the devices.
            val trocaBlocoAptoPorSenhaLocker = StringUtils.isNotEmpty(senhaLoginLocker)
            val dispositivoAcessoConectado = Dispositivo.isArmarioConectado(dispositivos)

            return if (trocaBlocoAptoPorSenhaLocker || dispositivoAcessoConectado) {
                CorrespondenciaDispositivoActivity::class.java
            } else {
                CorrespondenciaBlocoActivity::class.java
            }
        }
    }
    //endregion
}
