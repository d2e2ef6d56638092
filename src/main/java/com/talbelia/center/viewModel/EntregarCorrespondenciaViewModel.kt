package com.talbelia.center.viewModel

import androidx.databinding.ObservableField

/**
 * Two-way bound texts of a package's delivery screen.
 */
class EntregarCorrespondenciaViewModel {
    val documento = ObservableField<String>()
    val observacao = ObservableField<String>()
    val codigo = ObservableField<String>()
}
