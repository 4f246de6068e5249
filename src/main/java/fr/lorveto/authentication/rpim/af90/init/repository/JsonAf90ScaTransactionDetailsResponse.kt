/*
 * Jackson model of the transactionDetails block in an SCA response: operationDate is non-nullable,
 * while clientId and clientName are nullable.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAf90ScaTransactionDetailsResponse(
    @JsonProperty("operationDate")
    val operationDate: String,
    @JsonProperty("clientId")
    val clientId: String?,
    @JsonProperty("clientName")
    val clientName: String?
)
