/*
 * Runs guest-list and guest requests through ListaConvidadosManager and the area managers, adding
 * a connectivity check, loading dialogs and snackbar or alert feedback. Each constructor sets a
 * different mix of activity, fragment, view and listaConvidados, and many methods dereference view
 * or activity with !!, so the caller must pick the constructor that supplies what the called
 * method reads. After a save or edit, when virtual keys or quick registration are flagged, guests
 * are resolved from the returned DTO and handed to MetaManager's WhatsApp sending. In salvar, that
 * sending's callbacks decide how the registration flow closes.
 */
package com.talbelia.center.network.listaConvidados

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.view.View
import com.google.gson.GsonBuilder
import com.talbelia.center.R
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.Utils
import com.talbelia.center.model.Area
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.ListaConvidados
import com.talbelia.center.model.ListaConvidadosDTO
import com.talbelia.center.model.VisitanteListaConvidados
import com.talbelia.center.network.areaComum.AreaComumManager
import com.talbelia.center.network.areaPessoaLogada.AreaManger
import com.talbelia.center.network.meta.MetaManager
import com.talbelia.center.network.meta.PendingWhatsAppMessage
import com.talbelia.center.ui.fragment.BaseFragment
import com.talbelia.center.viewModel.ProgressbarLinearLayout

class ListaConvidadosRequest {

    /**
     * Created on first use and reused by every request made through this instance.
     */
    private val manager by lazy { ListaConvidadosManager() }
    private var view: View? = null
    private var activity: BaseActivity? = null
    private var fragment: BaseFragment? = null
    /**
     * Only the two constructors taking a ListaConvidados set this. Calling salvar, editar or
     * setMaxVisitanteMes on an instance built otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listaConvidados: ListaConvidados

    constructor()
    constructor(view: View) {
        this.view = view
    }

    constructor(activity: BaseActivity) {
        this.activity = activity
    }

    constructor(activity: BaseActivity, view: View) {
        this.activity = activity
        this.view = view
    }

    constructor(listaConvidados: ListaConvidados) {
        this.listaConvidados = listaConvidados
    }

    constructor(listaConvidados: ListaConvidados, view: View, activity: BaseActivity) {
        this.listaConvidados = listaConvidados
        this.view = view
        this.activity = activity
    }

    constructor(fragment: BaseFragment) {
        this.fragment = fragment
    }

    /**
     * On failure the callback receives null before the alert is shown. When there is no
     * connection, it returns without ever calling success.
     */
    fun getLista(idListaConvidados: Int, success: (ListaConvidados?) -> Unit) {
        if (naoPossuiConexao()) return

        manager.getLista(idListaConvidados, success = { success(it) }, failure = {
            success(null)
            alerta(it)
        })
    }

    /**
     * Passes null straight through when the list has no monthly maximum. When idArea or data is
     * null, the listener is never invoked.
     */
    fun setMaxVisitanteMes(listener: ((Int?) -> Unit)? = null) {
        if (listaConvidados.maxVisitanteMes == null) {
            listener?.invoke(null)
        } else {
            listaConvidados.idArea?.let { idArea ->
                listaConvidados.data?.let { data ->
                    val dataEvento = Utils.convertFormatDate(data)!!
                    AreaComumManager().maxVisitanteMes(
                        idArea,
                        dataEvento,
                        success = { retorno ->
                            listener?.invoke(retorno.n1)
                        },
                        failure = { listener?.invoke(null) }
                    )
                }
            }
        }
    }

    /**
     * The listener receives the saved DTO on success, or null on failure. Closing the flow happens
     * afterwards, inside the success callback.
     */
    fun salvar(isCloseFluxo: Boolean = true, listener: ((ListaConvidadosDTO?) -> Unit)? = null) {
        if (naoPossuiConexao()) return
        val loading = Alertas.carregando(activity!!, string(R.string.salvando_lista_convidados))
        manager.salvar(
            lista = listaConvidados,
            preExecute = {
                loading.show()
            },
            success = {
                listener?.invoke(it)

                if (listaConvidados.enviarChaveVirtual || listaConvidados.cadastroRapido) {
                    // Splits the guests found in the server response into regular guests and
                    // self-registrations for the WhatsApp send.
                    val (convidados, autoCadastros) = listaConvidados.resolveWhatsAppGuests(it)

                    MetaManager.enviarWhatsAppConvidados(
                        convidados,
                        autoCadastros,
                        error = {
                            if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                                // Falls back to the activity's root content view when no view was
                                // given.
                                val targetView = view ?: activity?.findViewById<View>(android.R.id.content)
                                targetView?.let {
                                    Alertas.snackErro(it, string(R.string.erro_enviar_convite))
                                }
                            }
                        },
                        iniciandoEnvio = { enviouChamaFluxo ->
                            if (isCloseFluxo) {
                                // True sets the pending flag so the list reopens after the
                                // WhatsApp send, then clears the stored list and closes the
                                // registration flow. False closes with the success message
                                // instead.
                                if (enviouChamaFluxo) {
                                    PendingWhatsAppMessage.openListaConvidadosAfterSend = true

                                    ListaConvidados.remove()
                                    activity?.fecharFluxoCadastro()
                                } else {
                                    activity?.closeFluxo(string(R.string.lista_convidados_sucesso), view)
                                    ListaConvidados.remove()
                                }
                            }
                        }
                    )
                } else if (!resultFalse(isCloseFluxo)) {
                    activity?.closeFluxo(string(R.string.lista_convidados_sucesso), view)
                    ListaConvidados.remove()
                }

            },
            finished = {
                fecharLoading(activity, loading)
            },
            failure = {
                Alertas.snackAlerta(view!!, it.ifEmpty { string(R.string.lista_convidados_erro) })
                listener?.invoke(null)
            }
        )
    }

    /**
     * On success the listener gets the server DTO and true. On failure it gets false and the local
     * list, converted to ListaConvidadosDTO by a Gson serialise-then-parse round trip. The
     * WhatsApp send here has no error or closing callbacks.
     */
    fun editar(listener: (ListaConvidadosDTO, Boolean) -> Unit) {
        if (naoPossuiConexao()) return
        val loading = Alertas.carregando(activity!!, string(R.string.editando_lista_convidados))
        manager.atualizar(
            lista = listaConvidados,
            preExecute = {
                loading.show()
            },
            success = {
                if (listaConvidados.enviarChaveVirtual || listaConvidados.cadastroRapido) {
                    val (convidados, autoCadastros) = listaConvidados.resolveWhatsAppGuests(it)

                    MetaManager.enviarWhatsAppConvidados(convidados, autoCadastros)
                }
                listener.invoke(it, true)

            },
            finished = {
                fecharLoading(activity, loading)
            },
            failure = {
                Alertas.snackErro(view!!, it)
                val gson = GsonBuilder().create()
                listener.invoke(
                    gson.fromJson(
                        gson.toJson(listaConvidados), ListaConvidadosDTO::class.java
                    ), false
                )
            }
        )
    }

    fun delete(id: Int, listener: () -> Unit) {
        if (naoPossuiConexao()) return
        // The listener runs before the success snackbar, and neither runs on failure.
        manager.delete(id, success = {
            listener()
            Alertas.snackSucesso(view!!, string(R.string.sucesso_remover_lista_convidados))
        }, failure = { Alertas.snackAlerta(view!!, string(R.string.erro_deletar_lista_convidados)) })
    }

    fun deleteConvidado(
        convidado: Convidado,
        loading: ProgressDialog? = null,
        listener: ((Convidado) -> Unit)? = null
    ) {
        // A guest without visitanteListaConvidadosId is skipped silently, before any connection
        // check. The return inside the let exits the whole method.
        convidado.visitanteListaConvidadosId?.let { id ->
            if (naoPossuiConexao()) return

            manager.deleteConvidado(id, preExecute = {
                loading?.show()
            }, finished = {
                loading?.dismiss()
            }, success = {
                listener?.invoke(convidado)
            }, failure = {
                Alertas.snackAlerta(view!!, it)
            })
        }
    }

    /**
     * No connection check is made here. The progress bar is hidden in finished, whatever the
     * outcome.
     */
    fun getAreas(progress: ProgressbarLinearLayout, listener: (List<Area>) -> Unit) {
        AreaManger().getListaConvidados(finished = {
            progress.visibility = View.GONE
        }, success = {
            listener(it)
        }, failure = {
            Alertas.snackErro(view!!, it)
        })
    }

    fun salvarConvidado(
        vl: VisitanteListaConvidados,
        isDialog: Boolean = true,
        listener: (VisitanteListaConvidados) -> Unit
    ) {
        if (naoPossuiConexao()) return
        var loading: Dialog? = null
        // The dialog exists only when resultFalse(isDialog) is false. It is shown here rather than
        // in a preExecute callback.
        if (!resultFalse(isDialog)) loading = Alertas.carregando(activity!!, string(R.string.salvando_lista_convidados))
        loading?.show()
        manager.salvarConvidado(
            lista = vl,
            finished = {
                fecharLoading(activity, loading)
            },
            success = { listener(it) },
            failure = {
                Alertas.snackAlerta(
                    view!!,
                    it.ifEmpty { string(R.string.lista_convidados_erro) }
                )
            }
        )
    }

    /**
     * The listener takes no arguments, so callers learn only that the update succeeded.
     */
    fun atualizarConvidado(convidado: Convidado, listener: () -> Unit) {
        if (naoPossuiConexao()) return
        val loading = Alertas.carregando(activity!!, string(R.string.editando_convidado))
        manager.atualizarConvidado(
            convidado,
            preExecute = {
                loading.show()
            },
            finished = {
                fecharLoading(activity, loading)
            },
            success = {
                listener()
            },
            failure = {
                Alertas.snackAlerta(
                    view!!, it.ifEmpty { string(R.string.lista_convidados_erro) }
                )
            },
        )
    }

    /** Helper interno */

    private fun naoPossuiConexao(): Boolean {
        // Local copies let the when branches smart-cast these mutable properties to non-null.
        val activity = activity
        val fragment = fragment
        val view = view
        // Priority goes activity, then fragment, then view. With none set, the result is false and
        // the request goes ahead unchecked.
        return when {
            activity != null -> activity.naoPossuiConexao()
            fragment != null -> fragment.naoPossuiConexao()
            view != null -> !NetworkUtils.verificaConexaoMostraAlerta(view)
            else -> false
        }
    }

    /**
     * With both an activity and a fragment set, the alert is shown twice.
     */
    private fun alerta(value: String) {
        activity?.let { Alertas.alerta(it, value) }
        fragment?.let { Alertas.alerta(it.requireContext(), value) }
    }

    companion object {
        /**
         * Does nothing without an activity, so fragment-only or view-only instances leave any
         * dialog to the caller.
         */
        internal fun fecharLoading(activity: Activity?, dialog: Dialog?) {
            if (activity == null) return
            DialogSafety.safeDismiss(activity, dialog)
        }
    }
}
