package com.talbelia.center.ui.activity.veiculo

/**
 * Steps of the new vehicle flow after the type step.
 */
enum class VeiculoEtapas {
    MARCA_MODELO,
    COR_PLACA
}
