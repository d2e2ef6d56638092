package com.talbelia.center.model

import okhttp3.MultipartBody

/**
 * Um anexo na lista da tela: os já salvos têm idAnexo (ou idAnexoApi) e nenhum file; os novos têm
 * o file a enviar.
 */
class AnexoTemp(
    var idAnexo: Int? = null,
    var nome: String? = null,
    var file: MultipartBody.Part? = null,
    var idAnexoApi: Int? = null
)
