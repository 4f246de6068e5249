/*
 * One chart entry: a label with its valorization amount and its percentage.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain

import java.math.BigDecimal

data class DistributionItem(
    val name: String,
    val valorizationValue: BigDecimal,
    val valorizationPercentage: BigDecimal
)
