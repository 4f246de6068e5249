/*
 * Pairs an amount with its currency in one value-compared record.
 */
package fr.lorveto.pisp.account.domain

import java.math.BigDecimal

data class PispAmount(val amount: BigDecimal, val currency: String)
