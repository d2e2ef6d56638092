package com.talbelia.center.helper.Skin

/** O skin do condomínio vindo no perfil; gravado como "current_theme", que ConfigSkin lê. */
class Skin(
    var cor: String? = null,
    var whatsapp: String? = null,
    var logoMenuApp: String? = null
)
