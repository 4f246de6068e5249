/*
 * JSON body of the distribution call, kept intact by @Keep during code shrinking.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import androidx.annotation.Keep

@Keep
data class PortfolioDistributionRequest(
    val securityAccountNumber: String,
    val realtimeQuotes: String
)
