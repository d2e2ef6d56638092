package com.talbelia.center.viewModel

import androidx.databinding.ObservableField

/**
 * Subject and description of a new announcement, bound two-way to activity_recado_assunto.
 */
class RecadoCadastroViewModel {
    val assunto = ObservableField<String>("")
    val descricao = ObservableField<String>("")
}
