/*
 * Body of the POST that asks for one movement's detail, serialized by Jackson under the two
 * property names shown.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPortfolioMovementDetailRequest(
    @JsonProperty("securityAccountNumber")
    val securityAccountNumber: String,
    @JsonProperty("turnoverReferenceId")
    val turnoverReferenceId: String
)
