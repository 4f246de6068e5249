/*
 * Jackson model of the order confirmation reply, read by the data source and mapped by the
 * repository.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse

/**
 * Unknown fields are ignored. orderNatureLabel may be null here, but the entity mapping requires
 * it to be set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOrderConfirmResponse(
    @JsonProperty("orderNatureLabel") val orderNatureLabel: String?,
    @JsonProperty("listOcoOrders") val listOcoOrders: List<OcoOrder>,
    @JsonProperty("errorMessage") val errorMessage: List<JsonErrorMessageResponse>,
)
