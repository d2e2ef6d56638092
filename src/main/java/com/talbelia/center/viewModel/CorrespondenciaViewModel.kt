package com.talbelia.center.viewModel

import androidx.databinding.ObservableField

/**
 * Two-way bound texts of a package's edit screen.
 */
class CorrespondenciaViewModel {
    val identificacao = ObservableField<String>()
    val observacao = ObservableField<String>()
}
