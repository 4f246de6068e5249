/*
 * Jackson model of the SCA response. It nests the transaction details and SCA details under their
 * JSON keys and reads errorCode as an Int. Unknown properties are ignored, and @Keep keeps the
 * class when code is shrunk.
 */
package fr.lorveto.pisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPispScaResponse(
    @JsonProperty("errorCode")
    val errorCode: Int,
    @JsonProperty("errorMessage")
    val errorMessage: String,
    @JsonProperty("transactionType")
    val transactionType: String,
    @JsonProperty("createDate")
    val createDate: String,
    @JsonProperty("userType")
    val userType: String,
    @JsonProperty("transactionDetails")
    val transactionDetails: JsonScaTransactionDetailsResponse,
    @JsonProperty("scaDetails")
    val scaDetails: JsonPispScaDetailsResponse
)
