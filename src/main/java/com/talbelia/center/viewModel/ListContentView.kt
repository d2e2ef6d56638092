/*
 * Wraps a list screen made of a RecyclerView with swipe-to-refresh, page-by-page loading, an
 * empty-list view and two kinds of loading dialog, all fed by a ListaContentDelegate. execute must
 * run before onResume, scrolling or refreshing, because each of them calls the lateinit delegate.
 * The paging fields are shared between steps: the scroll listener sets isLoading before it
 * requests a page, isAddItem moves page forward from each Content, and both loading closers clear
 * isLoading again. The companion animates a two-pane layout that grows and shrinks its second
 * pane.
 */
package com.talbelia.center.viewModel

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R
import com.talbelia.center.databinding.FragmentListaBinding
import com.talbelia.center.databinding.FragmentListaDuplaBinding
import com.talbelia.center.enums.TipoListaVazia
import com.talbelia.center.extension.getDp
import com.talbelia.center.extension.isFalse
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.string
import com.talbelia.center.extension.animationListener
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setLayoutHeightParamMatchParent
import com.talbelia.center.extension.setLayoutParam
import com.talbelia.center.extension.setMargin
import com.talbelia.center.extension.setVisible
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.DialogSafety
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.model.Content
import com.talbelia.center.ui.view.ListaVaziaView
import com.talbelia.center.ui.view.LoadingDialog

class ListContentView(context: Context, attrs: AttributeSet? = null) : BaseViewBinding<FragmentListaBinding>(context, attrs, FragmentListaBinding::inflate) {

	companion object {
		/**
		 * Kept in the companion, so it is shared by every instance; setupClickConcluidos resets it
		 * to false and each tap flips it.
		 */
		var isConcluidos = false

		/**
		 * Returns early when the lazy dialog was never built, so closing never creates a dialog
		 * just to dismiss it.
		 */
		internal fun fecharLoading(activity: Activity?, loading: Lazy<Dialog>) {
			if (!loading.isInitialized()) {
				return
			}
			DialogSafety.safeDismiss(activity, loading.value)
		}

		/**
		 * Because the flag starts at false and flips before the animation runs, the first tap
		 * animates with true and grows the pane.
		 */
		fun setupClickConcluidos(binding: FragmentListaDuplaBinding, isFab: Boolean = true) {
			isConcluidos = false
			binding.secondLinear.setOnClickListener {
				isConcluidos = !isConcluidos
				setupConcluidos(binding, isConcluidos, isFab)
			}
		}

		/**
		 * Animates secondFrameLayout's height over 500 ms, from 57 via getDp up to the screen
		 * height when isConcluidos is true, or the reverse when it is false. The first lambda
		 * given to animationListener deals with the empty view, the fab, the margin and
		 * firstLinear. The second sets the arrow icon and then does one of two things: it pins the
		 * frame to match-parent with a 24 top margin and hides firstLinear, or it sets the height
		 * to 57 and shows the fab when isFab allows.
		 */
		fun setupConcluidos(binding: FragmentListaDuplaBinding, isConcluidos: Boolean = false, isFab: Boolean = true) {
			val params: LinearLayout.LayoutParams = binding.secondFrameLayout.layoutParams as LinearLayout.LayoutParams
			val resources = binding.root.context.resources
			// (target height, arrow icon, starting height)
			val (finalHeight, arrowRes, initialHeight) = if (isConcluidos) {
				Triple(resources.displayMetrics.heightPixels, R.drawable.ic_arrow_botton, 57.getDp())
			} else {
				Triple(57.getDp(), R.drawable.ic_arrow_top, resources.displayMetrics.heightPixels)
			}

			ValueAnimator.ofInt(initialHeight, finalHeight).apply {
				addUpdateListener {
					// The params are assigned back on every frame so the view lays itself out
					// again; changing the height field alone would not trigger a new layout.
					params.height = it.animatedValue as Int
					binding.secondFrameLayout.layoutParams = params
				}

				animationListener({
					if (!binding.secondContentView.isListaVazia().resultFalse()) {
						binding.secondContentView.listaVazia?.esconder()
					}

					if (!isConcluidos.resultFalse()) {
						binding.firstContentView.fab.setGone()
						return@animationListener
					}
					binding.secondFrameLayout.setMargin(topMargin = 0)
					binding.firstLinear.setVisible()
				}, {
					if (!binding.secondContentView.isListaVazia().resultFalse()) {
						binding.secondContentView.listaVazia?.mostrar()
					}

					binding.arrowImageView.setImageResource(arrowRes)

					if (!isConcluidos.resultFalse()) {
						binding.secondFrameLayout.setLayoutHeightParamMatchParent()
						binding.firstLinear.setGone()
						binding.secondFrameLayout.setMargin(topMargin = 24)
						return@animationListener
					}
					binding.secondFrameLayout.setLayoutParam(height = 57)

					if (!isFab.resultFalse()) {
						binding.firstContentView.fab.setVisible()
					}
				})
				duration = 500
				start()
			}
		}
	}

	/**
	 * Kept as a Lazy, not through `by`, so fecharLoading can ask isInitialized and skip a dialog
	 * that was never shown.
	 */
	private val loadingDelegate = lazy { Alertas.carregando(context, "") }
	private val loading: ProgressDialog get() = loadingDelegate.value
	/**
	 * A new instance replaces this one on each mostrarLoadingDialog(true).
	 */
	private var loadingDialog: LoadingDialog? = null

	val fab get() = binding.fab
	val sheetBottonView get() = binding.sheetBottonView
	var recyclerView: RecyclerView = binding.recyclerView
	var listaVazia: ListaVaziaView? = null

	private lateinit var delegate: ListaContentDelegate

	/**
	 * The next page number to request; it goes back to 0 in limparCacheContador.
	 */
	var page = 0
	var isLastPage = false
	var isLoading = false
	lateinit var adapter: RecyclerView.Adapter<*>

	/**
	 * With no connection, it only closes loading and stops. Otherwise it builds a fresh empty
	 * view, resets paging, clears the adapter and requests the first page.
	 */
	fun onResume() {
		if (!NetworkUtils.verificaConexaoMostraAlerta(binding.fab)) {
			fecharLoading()
			return
		}
		listaVazia = ListaVaziaView(context, binding.root, delegate.tipoListaVazia())
		limparCacheContador()
		delegate.adapterRemoverItens()
		delegate.getRequest()
	}

	fun execute(delegate: ListaContentDelegate, isLoadMoreItems: Boolean = true) {
		this.delegate = delegate
		binding.fab.setGone()
		configuraRecyclerView(isLoadMoreItems)
		configuraRefresh()
	}

	/**
	 * With isLoadMoreItems false, the scroll listener returns at once, so scrolling never asks for
	 * more pages.
	 */
	fun configuraRecyclerView(isLoadMoreItems: Boolean = true) {
		val manager = LinearLayoutManager(context)
		adapter = delegate.adapter()

		binding.recyclerView.layoutManager = manager
		binding.recyclerView.itemAnimator = null
		binding.recyclerView.adapter = adapter

		// Drops earlier pagination listeners so repeated calls don't stack them.
		binding.recyclerView.clearOnScrollListeners()
		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				if (!isLoadMoreItems || isLoading || isLastPage) {
					return
				}
				val visibleItemCount = manager.childCount
				val totalItemCount = manager.itemCount
				val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
				// Requests the next page once the end of the list is reached
				if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
					// Set before the request so later scroll events send no duplicates until a
					// loading closer clears it.
					isLoading = true
					delegate.getRequest()
				}
			}
		})
	}

	private fun configuraRefresh() {
		// Resets paging, empties and detaches the adapter, then rebuilds the list with paging
		// turned off; scroll paging stays off until configuraRecyclerView runs again with true.
		// The reload runs 200 ms later with getRequest(false).
		binding.swipeRefresh.setOnRefreshListener {
			this@ListContentView.limparCacheContador()
			this@ListContentView.delegate.adapterRemoverItens()
			this@ListContentView.recyclerView.adapter = null
			configuraRecyclerView(false)
			GarteDor.postDelay(200) {
				this@ListContentView.delegate.getRequest(false)
			}
		}

		binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark)
	}

	/**
	 * Returns false only when this is the first page, the list is empty and listaVazia exists; it
	 * then shows the empty view and leaves paging unchanged. Otherwise it updates paging, hides
	 * the empty view and returns true.
	 */
	fun isAddItem(isListEmpty: Boolean, content: Content): Boolean {
		if (content.isFirst && isListEmpty) {
			listaVazia?.let {
				it.mostrar()
				return false
			}
		}
		atualizarPaginaParaPaginacao(content)
		listaVazia?.esconder()
		return true
	}

	private fun atualizarPaginaParaPaginacao(content: Content) {
		// For example, with pageNumber 2 and isLast false, page becomes 3; on the last page, page
		// keeps its old value.
		isLastPage = content.isLast
		if (!content.isLast) {
			page = content.pageable.pageNumber + 1
		}
	}

	private fun limparCacheContador() {
		page = 0
		isLastPage = false
		isLoading = false
	}

	/**
	 * Passing false does nothing; the dialog is closed only through fecharLoading.
	 */
	fun mostrarLoading(mostrar: Boolean) {
		if (mostrar) {
			loading.show()
		}
	}

	fun mostrarLoadingDialog(mostrar: Boolean, msg: String? = null) {
		if (mostrar) {
			loadingDialog = LoadingDialog(binding.root.context, msg ?: R.string.buscando.string())
			loadingDialog?.show()
		}
	}

	fun mostrarErro(error: String) {
		listaVazia?.mostrar(error)
	}

	fun fecharLoading() {
		// Clearing isLoading lets the scroll listener request pages again; the refresh spinner is
		// stopped here too.
		isLoading = false
		Companion.fecharLoading(DialogSafety.findActivity(context), loadingDelegate)
		if (binding.swipeRefresh.isRefreshing) {
			binding.swipeRefresh.isRefreshing = false
		}
	}

	fun fecharLoadingDialog() {
		isLoading = false
		val activity = DialogSafety.findActivity(context)
		// Dismisses only when DialogSafety.shouldDismiss accepts the showing, finishing and
		// destroyed states; an IllegalArgumentException thrown by dismiss is swallowed.
		if (DialogSafety.shouldDismiss(loadingDialog?.isShowing == true, activity?.isFinishing ?: false, activity?.isDestroyed ?: false)) {
			try {
				loadingDialog?.dismiss()
			} catch (e: IllegalArgumentException) {
			}
		}
		if (binding.swipeRefresh.isRefreshing) {
			binding.swipeRefresh.isRefreshing = false
		}
	}

	fun swipeEnable(isEnable: Boolean) {
		binding.swipeRefresh.isEnabled = isEnable
	}

	fun scrollToPositionRecyclerView() {
		binding.recyclerView.smoothScrollToPosition(0)
	}

	fun isListaVazia(): Boolean {
		// True while configuraRecyclerView has not yet set the adapter, so it is safe to call
		// before execute.
		return !this::adapter.isInitialized || adapter.itemCount.isFalse
	}

	interface ListaContentDelegate {

		fun adapter(): RecyclerView.Adapter<*>

		fun tipoListaVazia(): TipoListaVazia

		fun getRequest(mostrarLoading: Boolean = true)

		fun adapterRemoverItens()
	}

}
