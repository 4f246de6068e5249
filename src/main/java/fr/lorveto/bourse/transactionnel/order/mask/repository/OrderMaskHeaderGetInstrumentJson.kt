/*
 * Wraps the getInstrument section, whose payload sits under its data key.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any keys besides data are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class OrderMaskHeaderGetInstrumentJson(
    @JsonProperty("data") val data: OrderMaskHeaderGetInstrumentDataJson
)
