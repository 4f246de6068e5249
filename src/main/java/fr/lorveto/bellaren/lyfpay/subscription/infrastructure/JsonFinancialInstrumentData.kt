/*
 * Jackson binds one entry of JsonEligibilityResponse's financialInstrumentsList: its id, number,
 * expiry date and type. All four stay plain strings, with no parsing of the date or type, and
 * unknown keys are ignored.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonFinancialInstrumentData(
    @JsonProperty(value = "financialInstrumentId")
    val financialInstrumentId: String,
    @JsonProperty(value = "financialInstrumentNum")
    val financialInstrumentNum: String,
    @JsonProperty(value = "financialInstrumentExpDate")
    val financialInstrumentExpDate: String,
    @JsonProperty(value = "financialInstrumentType")
    val financialInstrumentType: String,
)
