/*
 * Carries one order validity option as Jackson maps it from JSON; expirationDate is held as a
 * plain Long rather than a date type.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSiiExpirationsResponse(
    val expirationDate: Long,
    val expirationType: String,
    val expirationTypeLabel: String,
    val defaultValidity: Boolean
)
