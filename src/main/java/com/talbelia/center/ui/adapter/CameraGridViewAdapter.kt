/*
 * Flattens the view model's camera configurations into itemList and binds one thumbnail per
 * holder. carregarMiniatura picks the loader by VMS system. Any load failure clears the holder's
 * chaveCache so that the next bind loads again. Taps write the selected camera and its main image
 * URL into the shared view model, which CameraActivity reacts to. ultimoClique and ultimaPosicao
 * are shared by all rows, so a double tap is recognised only on the same position.
 */
package com.talbelia.center.ui.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityCameraBinding
import com.talbelia.center.enums.SistemaVMS
import com.talbelia.center.helper.CameraHelper
import com.talbelia.center.helper.CameraRtspHelper
import com.talbelia.center.helper.PicassoShutdown
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Camera
import com.talbelia.center.model.ConfigCameras

/**
 * The camera grid of CameraActivity: one thumbnail per camera of every configuration in the view
 * model. A tap makes the camera the main one; a second tap on it within 400 ms opens it full
 * screen. A CFTV camera whose connection tests are exhausted shows the unavailable card.
 */
class CameraGridViewAdapter(
    private val binding: ActivityCameraBinding,
    private val tokenBenuvem: String?
) : RecyclerView.Adapter<CameraGridViewHolders>() {

    /**
     * Only Camera objects are added, and the binding code casts each item to Camera.
     */
    val itemList: MutableList<Any> = ArrayList()
    private var ultimoClique = 0L
    private var ultimaPosicao = RecyclerView.NO_POSITION

    /**
     * Rebuilds the list from the view model's configurations. A camera without its own config gets
     * the one it came in.
     */
    fun setItensFromViewModel() {
        itemList.clear()
        // A null view model or configuration list leaves the list empty, and the grid is still
        // notified.
        binding.cameraViewModel?.camerasArrayList?.forEach { config ->
            config.cameras?.forEach { camera ->
                if (camera.configCameras == null) camera.configCameras = config
                itemList.add(camera)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraGridViewHolders {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_camera, parent, false)
        return CameraGridViewHolders(view)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: CameraGridViewHolders, position: Int) {
        val camera = itemList[position] as Camera
        holder.titulo.text = camera.nome
        holder.semCameraTexto.text = camera.nome
        // The position is read at tap time, so the listener stays right after items move.
        holder.cardView.setOnClickListener { clique(holder.bindingAdapterPosition) }
        holder.semCameraCardView.setOnClickListener { retryCftv(holder.bindingAdapterPosition, holder) }

        // A holder already showing this camera keeps its thumbnail.
        val chave = "${camera.configCameras?.id}:${camera.codigo}"
        // The key is config id and camera code, e.g. "3:12". A failed load cleared it, so the
        // thumbnail is loaded again.
        if (holder.chaveCache == chave) return
        holder.chaveCache = chave
        mostrarCamera(holder, true)
        holder.icone.setImageDrawable(null)
        holder.icone.tag = camera.codigo
        carregarMiniatura(camera, holder)
    }

    /**
     * Tests a CFTV camera again even while it is backing off or exhausted. Other systems are left
     * as they are.
     */
    fun retryCftv(position: Int, holder: CameraGridViewHolders) {
        // A holder being removed has no position and is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val camera = itemList[position] as? Camera ?: return
        if (!ConfigCameras.isCftv(camera.configCameras)) return
        holder.icone.tag = camera.codigo
        // The result goes through resultadoCftv, as on the first load.
        CameraRtspHelper.forceRetrySnap(camera, holder.icone) { sucesso, esgotado ->
            resultadoCftv(holder, sucesso, esgotado)
        }
    }

    private fun carregarMiniatura(camera: Camera, holder: CameraGridViewHolders) {
        val context = holder.itemView.context
        val config = camera.configCameras ?: return
        // Clearing the key makes the next bind of this holder reload instead of keeping a failed
        // thumbnail.
        val falhou = { holder.chaveCache = null }
        when (config.sistemaVMS) {
            SistemaVMS.CFTV -> CameraRtspHelper.setImagemSnap(camera, holder.icone) { sucesso, esgotado ->
                resultadoCftv(holder, sucesso, esgotado)
            }
            // Benuvem loads only when a token was given. success == false or a missing snapshot
            // counts as a failure.
            SistemaVMS.BENUVEM -> tokenBenuvem?.let { token ->
                CameraHelper.cameraBenuvem(camera, token, isSnapshot = true) { cameraBenuvem ->
                    val snapshot = cameraBenuvem.snapshot
                    if (cameraBenuvem.success == false || snapshot == null) falhou()
                    else carregarSnapshot(snapshot, holder.icone, falhou)
                }
            }
            // A SigmaIM camera without a URL loads nothing.
            SistemaVMS.SIGMAIM -> ConfigCameras.getUrlSigmaIM(camera)?.let { url ->
                CameraHelper.imageViewSigmaCloud(context, url, config.senha, holder.icone, onError = falhou)
            }
            SistemaVMS.DGUARD_NOVA_API -> CameraHelper.imagemDGuardNovaApi(context, camera, holder.icone, onError = falhou)
            else -> CameraHelper.carregarImage(context, config, CameraHelper.getImageUrl(camera), holder.icone,
                object : RetornoServidor<String> {
                    // On success the helper has already shown the image, so nothing more is done.
                    override fun sucesso(response: String) {}
                    override fun error(error: String) = falhou()
                })
        }
    }

    private fun carregarSnapshot(url: String, imageView: ImageView, falhou: () -> Unit) {
        // Each snapshot gets its own Picasso instance, handed to PicassoShutdown.afterLoad
        // together with the callback.
        val picasso = Picasso.Builder(imageView.context).build()
        picasso.load(url).fit().into(imageView, PicassoShutdown.afterLoad(picasso, object : Callback {
            override fun onSuccess() {}
            override fun onError(e: Exception?) = falhou()
        }))
    }

    /**
     * Success shows the camera card. A failure that is not yet exhausted keeps the card but clears
     * the key so that a rebind retries. An exhausted one shows the unavailable card.
     */
    private fun resultadoCftv(holder: CameraGridViewHolders, sucesso: Boolean, esgotado: Boolean) {
        if (sucesso) {
            mostrarCamera(holder, true)
            return
        }
        holder.chaveCache = null
        if (esgotado) mostrarCamera(holder, false)
    }

    private fun mostrarCamera(holder: CameraGridViewHolders, disponivel: Boolean) {
        holder.cardView.visibility = if (disponivel) View.VISIBLE else View.GONE
        holder.semCameraCardView.visibility = if (disponivel) View.GONE else View.VISIBLE
    }

    /**
     * The view model's flags are flipped rather than set, since CameraActivity reacts to every
     * change and a value set twice would notify only once.
     */
    private fun clique(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val model = binding.cameraViewModel ?: return
        val camera = itemList[position] as Camera
        val agora = SystemClock.elapsedRealtime()
        // Taps on the same position at 1000 and 1300 ms make a double tap; at 1000 and 1450 ms
        // they are two single taps.
        val duplo = position == ultimaPosicao && agora - ultimoClique < 400
        // Also updated after a double tap, so taps at 0, 300 and 600 ms count as two double taps.
        ultimoClique = agora
        ultimaPosicao = position
        if (duplo) {
            // A double tap leaves the selection as it was and only signals the activity.
            model.isDoubleClick.set(!model.isDoubleClick.get())
            return
        }
        model.posicaoLista = position
        model.cameraSelecionada = camera
        // CFTV cameras use the RTSP helper's main URL; other systems use the same image URL as the
        // thumbnail.
        model.urlImagemPrincipal = if (ConfigCameras.isCftv(camera.configCameras))
            CameraRtspHelper.getUrlPrincipal(camera)
        else
            CameraHelper.getImageUrl(camera)
        model.istrocaImage.set(!model.istrocaImage.get())
    }
}
