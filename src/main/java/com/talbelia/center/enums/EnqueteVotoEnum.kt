package com.talbelia.center.enums

import android.content.Context
import com.talbelia.center.application.ScondApplication

/**
 * The application context is read on first use, not when this file loads.
 */
private val contextDelegate = lazy { ScondApplication.appContext }

private fun getContext(): Context = contextDelegate.value
