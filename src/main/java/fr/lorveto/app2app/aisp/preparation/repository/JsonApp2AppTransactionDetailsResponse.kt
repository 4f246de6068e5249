/*
 * Holds the operation date and client id and name read from a transaction details JSON payload;
 * unknown JSON fields are skipped instead of failing the parse.
 */
package fr.lorveto.app2app.aisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonApp2AppTransactionDetailsResponse (
    @param:JsonProperty("operationDate") val operationDate: String,
    @param:JsonProperty("clientId") val clientId: String,
    @param:JsonProperty("clientName") val clientName: String
)
