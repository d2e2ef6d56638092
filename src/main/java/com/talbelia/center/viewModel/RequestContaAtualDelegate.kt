package com.talbelia.center.viewModel

import com.talbelia.center.interfaces.RequestDelegate

/**
 * The requests made for the current account while the LGPD terms are shown only refresh the
 * stored data; the dialog does not wait for their outcome.
 */
class RequestContaAtualDelegate : RequestDelegate {

    override fun sucesso() {}

    override fun erro(error: String) {}
}
