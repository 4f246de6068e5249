/*
 * Pairs an amount with its currency code, displayed together as text.
 */
package fr.lorveto.transfer.confirmation.unit.international.domain

import java.math.BigDecimal

data class UnitInternationalTransferConfirmationAmountDetail(val amount: BigDecimal, val currency: String)
