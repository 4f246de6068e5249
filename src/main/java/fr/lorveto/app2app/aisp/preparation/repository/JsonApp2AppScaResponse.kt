/*
 * Jackson model of a transaction response that combines an error code and message, transaction
 * metadata, and nested transaction and SCA detail objects; extra JSON properties are skipped.
 */
package fr.lorveto.app2app.aisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * createDate stays a raw string, with no date parsing in this model.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonApp2AppScaResponse(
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
    val transactionDetails: JsonApp2AppTransactionDetailsResponse,
    @JsonProperty("scaDetails")
    val scaDetails: JsonApp2AppScaDetailsResponse
)
