package com.talbelia.center.extension

import android.content.Context
import androidx.core.content.ContextCompat
import com.talbelia.center.helper.Skin.SkinUtils

/** A cor principal do tema (não o id do recurso). */
fun Context.corPrincipal(): Int = ContextCompat.getColor(this, SkinUtils.getCorPrincial(this))
