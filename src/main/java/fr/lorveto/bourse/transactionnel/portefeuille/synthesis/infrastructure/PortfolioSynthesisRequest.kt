/*
 * JSON body of the synthesis POST. realtimeQuotes carries "true" or "false" as text, and @Keep
 * stops minification from renaming the serialized fields.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import androidx.annotation.Keep

@Keep
data class PortfolioSynthesisRequest(val sortType: String, val securityAccountNumber: String, val realtimeQuotes: String, val sortColumn: String)
