/*
 * Describes one financial instrument by id, number, expiry date and type, each kept as the raw
 * JSON string with no parsing or validation.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Used as the element type of the eligibility response's instrument list, and unknown JSON fields
 * are skipped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonFinancialInstrumentData(
    @JsonProperty("financialInstrumentId")
    val financialInstrumentId: String,
    @JsonProperty("financialInstrumentNum")
    val financialInstrumentNum: String,
    @JsonProperty("financialInstrumentExpDate")
    val financialInstrumentExpDate: String,
    @JsonProperty("financialInstrumentType")
    val financialInstrumentType: String
)
