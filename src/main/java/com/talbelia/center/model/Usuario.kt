package com.talbelia.center.model

import com.google.gson.annotations.SerializedName

/** A conta do usuário no integrador, com o aceite LGPD vigente. */
class Usuario(
    @SerializedName("lgpdAceite") var lgpdAceite: LGPDAceite? = null
)
