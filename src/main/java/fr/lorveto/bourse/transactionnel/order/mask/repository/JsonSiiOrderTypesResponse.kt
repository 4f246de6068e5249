/*
 * Carries one order type, with its code, display label and default flag, as Jackson maps it from
 * JSON.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSiiOrderTypesResponse(
    val orderType: String,
    val orderTypeLabel: String,
    val defaultOrderType: Boolean
)
