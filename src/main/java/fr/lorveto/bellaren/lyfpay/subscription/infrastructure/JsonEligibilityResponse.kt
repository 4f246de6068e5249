/*
 * Jackson reads a response into a JsonPersonalData object, a list of JsonFinancialInstrumentData
 * entries and a clientProvisioningSessionId string, each bound by its JSON key. Extra keys are
 * skipped.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEligibilityResponse(
    @JsonProperty(value = "personalData")
    val personalData: JsonPersonalData,
    @JsonProperty(value = "financialInstrumentsList")
    val financialInstrumentsList: List<JsonFinancialInstrumentData>,
    @JsonProperty(value = "clientProvisioningSessionId")
    val clientProvisioningSessionId: String,
)
