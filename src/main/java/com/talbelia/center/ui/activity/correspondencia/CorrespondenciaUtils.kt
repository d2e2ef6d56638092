package com.talbelia.center.ui.activity.correspondencia

import android.content.Context
import com.talbelia.center.helper.Upload
import com.talbelia.center.model.Correspondencia

/**
 * Download da foto da correspondência: o Base64 de foto vira um arquivo JPEG que é aberto no
 * visualizador escolhido pelo usuário, de onde pode ser salvo ou compartilhado.
 */
class CorrespondenciaUtils(private val correspondencia: Correspondencia) {

    fun downloadHandler(context: Context) {
        // Without a photo there is nothing to hand over. A "data:image/...;base64," prefix is
        // dropped, as ImageHelper.base64ToBitmap does.
        val foto = correspondencia.foto?.substringAfter("base64,")
        if (foto.isNullOrEmpty()) return
        Upload.abrirAnexo(context, "correspondencia_${correspondencia.idCorrespondencia ?: 0}.jpg", foto)
    }
}
