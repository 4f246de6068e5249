/*
 * Top-level Jackson model of an SCA response, nesting the transaction details and SCA details
 * objects beside error fields and metadata strings; extra keys are skipped.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAf90ScaResponse(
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
    val transactionDetails: JsonAf90ScaTransactionDetailsResponse,
    @JsonProperty("scaDetails")
    val scaDetails: JsonAf90ScaDetailsResponse,
)
