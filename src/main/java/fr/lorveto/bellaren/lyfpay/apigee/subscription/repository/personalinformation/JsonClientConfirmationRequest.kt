/*
 * Jackson JSON shape of a client confirmation request: a list of financial instruments, an email
 * and a customerType string. Unknown properties are ignored when the JSON is read.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.JsonFinancialInstrumentData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonClientConfirmationRequest(
    @JsonProperty("financialInstrumentsList") val financialInstrumentsList: List<JsonFinancialInstrumentData>,
    @JsonProperty("email") val email: String,
    @JsonProperty("customerType") val customerType: String
)
