/*
 * Models the eligibility response as personal data, a list of financial instruments and a client
 * provisioning session id, all declared non-null.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields in the response are skipped rather than failing the read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonLyfPayApigeeEligibilityResponse(
    @JsonProperty("personalData")
    val personalData: JsonPersonalData,
    @JsonProperty("financialInstrumentsList")
    val financialInstrumentsList: List<JsonFinancialInstrumentData>,
    @JsonProperty("clientProvisioningSessionId")
    val clientProvisioningSessionId: String
)
