/*
 * Holds one portfolio movement entry read from JSON by Jackson, with each field bound to the JSON
 * key named beside it.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPortfolioMovementItem(
    @JsonProperty("securityName")
    val securityName: String,
    @JsonProperty("securityCode")
    val securityCode: String,
    @JsonProperty("movementDate")
    val movementDate: Long,
    @JsonProperty("movementAmount")
    val movementAmount: BigDecimal,
    @JsonProperty("movementStatusLabel")
    val movementStatusLabel: String,
    @JsonProperty("movementQuantity")
    val movementQuantity: BigDecimal,
    @JsonProperty("turnoverReferenceId")
    val turnoverReferenceId: String,
    @JsonProperty("operationName")
    val operationName: String
)
