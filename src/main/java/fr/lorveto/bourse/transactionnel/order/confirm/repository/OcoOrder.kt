/*
 * Jackson model of one OCO order within a confirmation reply.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only the first order's date and reference are used by the repository.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class OcoOrder(
    @JsonProperty("orderDate") val orderDate: Long,
    @JsonProperty("orderReference") val orderReference: String,

    )
