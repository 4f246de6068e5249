/*
 * Truncates toward zero to two decimals, so 1.239 shows as 1.23; null shows as a dash.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import java.math.BigDecimal
import java.math.RoundingMode

fun format(value: BigDecimal?): String = value?.setScale(2, RoundingMode.DOWN)?.toString() ?: "-"
