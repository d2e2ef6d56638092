/*
 * Base RecyclerView adapter that leaves item storage to subclasses and inflates each row through
 * the binding factory given to the constructor. onCreateViewHolder stores each newly inflated
 * binding in the shared binding field. It gives the holder a callback that routes bind calls to
 * the subclass's setBindView. onBindViewHolder fetches the item at a position, fires that callback
 * and resets listenerRemover, which deletes an item and shows listaVaziaView once the list is
 * empty. context and loading read binding lazily, so a row must be created first.
 */
package com.talbelia.center.ui.adapter

import android.app.ProgressDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.ui.view.ListaVaziaView

abstract class BasePageListAdapter<VB: ViewBinding>(private val bindingInflater: (LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB)
    : RecyclerView.Adapter<BasePageListAdapter.ViewHolder>(){

    class ViewHolder(val binding: ViewBinding, var listenerBindView: ((Any) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: Any){
            listenerBindView?.invoke(item)
        }
    }
    protected val context: Context by lazy { binding.root.context }
    protected lateinit var binding: VB
    abstract fun setBindView(item: Any)
    abstract fun getItens(): List<*>
    abstract fun addAll(itens: List<Any>)
    abstract fun remove(any: Any)
    abstract fun removerAll()
    protected var listenerRemover: ((Any?) -> Unit)? = null
    var listaVaziaView: ListaVaziaView? = null
    protected val loading: ProgressDialog by lazy { Alertas.carregando(context, "") }

    fun removerItens() {
        removerAll()
    }

    fun addItens(itens: List<Any>) {
        addAll(itens)
        notifyDataSetChanged()
    }

    /**
     * Removes through a cast to MutableCollection, so getItens must return a list that supports
     * removal.
     */
    fun removeItem(any: Any) {
        (getItens() as MutableCollection<Any?>).remove(any)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return getItens().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        getItens()[position]?.let { holder.bindView(it) }

        listenerRemover = { item ->
            item?.let { remove(it) }
            notifyDataSetChanged()
            if (getItens().isEmpty()) {
                listaVaziaView?.mostrar()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = bindingInflater.invoke(inflater, parent, false)
        return ViewHolder(binding) { setBindView(it) }
    }
}
