/*
 * Jackson request body holding a list of financial instruments, an email and a customer type.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kept so code shrinking does not strip a class Jackson reaches by reflection.
 */
@Keep
internal data class JsonClientConfirmationRequestData(
    @JsonProperty("financialInstrumentsList")
    val financialInstrumentsList: List<JsonFinancialInstrumentData>,
    @JsonProperty("email")
    val email: String,
    @JsonProperty("customerType")
    val customerType: String
)
