/*
 * Body of the movement history POST request; the data source serialises it with Jackson under
 * these three JSON keys.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPortfolioMovementRequest(
    @JsonProperty("securityAccountNumber")
    val securityAccountNumber: String,
    @JsonProperty("sortColumn")
    val sortColumn: String,
    @JsonProperty("sortType")
    val sortType: String
)
