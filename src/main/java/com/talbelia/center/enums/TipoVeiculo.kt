/*
 * Four constants; OUTROS is declared last, so its ordinal is 3.
 */
package com.talbelia.center.enums

enum class TipoVeiculo {
    CARRO, MOTO, BICICLETA, OUTROS
}
