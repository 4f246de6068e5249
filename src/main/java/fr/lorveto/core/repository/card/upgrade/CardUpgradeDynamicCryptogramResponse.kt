/*
 * Immutable fee-and-id pair; BigDecimal keeps the fee exact in decimal.
 */
package fr.lorveto.core.repository.card.upgrade

import java.math.BigDecimal

data class CardUpgradeDynamicCryptogramResponse(val fee: BigDecimal, val id: String)
