/*
 * Lists the doors returned by the server, with pull-to-refresh, a message for an empty list and an
 * optional QR code button in the toolbar. onCreate sets up the toolbar and window insets once.
 * onResume builds a new adapter and reloads the list each time the screen comes back. getItens
 * skips the request when there is no connection. Otherwise it shows the loading dialog until the
 * server answers, then fills the adapter or shows an error alert.
 */
package com.talbelia.center.ui.activity.acesso

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityAcessoListBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.model.Perfil
import com.talbelia.center.model.Porta
import com.talbelia.center.network.acesso.AcessoManger
import com.talbelia.center.rtsp.view.AbrirPortaView
import com.talbelia.center.ui.activity.BaseBindingActivity
import com.talbelia.center.ui.activity.QrcodeActivity
import com.talbelia.center.ui.adapter.AcessoListAdapter
import com.talbelia.center.viewModel.PermissionHelper

class AcessoListActivity : BaseBindingActivity<ActivityAcessoListBinding>(ActivityAcessoListBinding::inflate) {

    /**
     * A new adapter is built and attached on every onResume, before the items are fetched.
     */
    lateinit var adapter:AcessoListAdapter
    private val permissionHelper = PermissionHelper(this)

    /**
     * The home button finishes the activity, but the item still goes on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter, refresh listener and data are set up here rather than in onCreate, so returning
     * to the screen reloads the doors. The adapter is created before getItens, whose reply calls
     * adapter.addAll.
     */
    override fun onResume() {
        setupRecyclerView()
       getItens()
        setupRefresh()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        BaseActivity.isMain = false
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupWindowInsets()
    }

    private fun setupWindowInsets() {
        // Pads the root by the system bar insets so content does not sit under them, and passes
        // the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupRefresh() {
        binding.mSwipeRefreshLayout.setOnRefreshListener { getItens() }
        binding.mSwipeRefreshLayout.setColorSchemeResources(
            R.color.colorPrimary,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbarAcessos)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.title = getString(R.string.acessos)

            mostrarQrcodeToolbar()
            setupButtonQrcode()
        }
    }

    /**
     * The QR code area keeps its layout visibility unless the current profile enables resident QR
     * codes.
     */
    private fun mostrarQrcodeToolbar() {
        val perfil = Perfil.perfilAtual
        if (perfil.ishabilitarQrCodeMorador)
            binding.includeToolbar.qrCodeToolbarRelativeLayout.visibility = View.VISIBLE
    }

    private fun setupButtonQrcode() {
        // QrcodeActivity opens only when AbrirPortaView.validarAcessoQrCode accepts the clicked
        // view.
        binding.includeToolbar.qrCodeToolbarImageView.setOnClickListener { view ->
            if (AbrirPortaView.validarAcessoQrCode(view))
                startActivity(Intent(this, QrcodeActivity::class.java))
        }
    }

    private fun getItens() {
        // Without a connection, the refresh spinner is stopped and nothing is requested.
        if (naoPossuiConexao()) {
            if (binding.mSwipeRefreshLayout.isRefreshing) {
                binding.mSwipeRefreshLayout.isRefreshing = false
            }
            return
        }
        val manger = AcessoManger()
        loading.show()
        manger.getPortas(object : RetornoServidor<ConfigPorta> {
            // On success stopRefreshing runs inside setupItens, and on error it runs here, so the
            // spinner stops either way.
            override fun sucesso(response: ConfigPorta) {
                loading.dismiss()
                setupItens(response)
            }

            override fun error(error: String) {
                loading.dismiss()
                stopRefreshing()
                Alertas.alerta(context, getString(R.string.erro_carregar_porta))
            }
        })
    }

    /**
     * An empty door list shows the empty message in place of the list. Otherwise the list is
     * shown, and the doors are added together with their configuration.
     */
    private fun setupItens(configPorta: ConfigPorta) {
        stopRefreshing()
        val portas: List<Porta> = configPorta.portas
        if (portas.isEmpty()) {
            setMensagemLista(getString(R.string.lista_vazia))
            return
        }

        binding.linearSemInformacao.visibility = View.GONE
        binding.mSwipeRefreshLayout.visibility = View.VISIBLE
        adapter.addAll(portas, configPorta)
    }

    private fun setMensagemLista(msg:String) {
        binding.emptyView.text = msg
        binding.linearSemInformacao.visibility = View.VISIBLE
        binding.mSwipeRefreshLayout.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        adapter = AcessoListAdapter(this, permissionHelper = permissionHelper)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun stopRefreshing() {
        if (binding.mSwipeRefreshLayout.isRefreshing) {
            binding.mSwipeRefreshLayout.isRefreshing = false
        }
    }
}
