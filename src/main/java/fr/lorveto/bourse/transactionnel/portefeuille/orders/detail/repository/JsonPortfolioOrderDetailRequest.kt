/*
 * Body that OrderDetailRemoteDataSource serializes to JSON to request one order's details, giving
 * the order reference and its reference type.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPortfolioOrderDetailRequest(
    @JsonProperty(value = "orderReference")
    val orderReference: String,

    @JsonProperty(value = "orderReferenceType")
    val orderReferenceType: String
)
