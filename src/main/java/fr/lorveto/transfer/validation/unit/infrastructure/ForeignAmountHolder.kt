package fr.lorveto.transfer.validation.unit.infrastructure

import java.math.BigDecimal

/**
 * Holds the operation amount in the foreign currency; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
class ForeignAmountHolder {

    /**
     * Montant de l'opération en devise étrangère
     */
    lateinit var foreignCurrencyAmount: BigDecimal
}
