/*
 * Jackson binds a JSON object to this immutable class through its constructor parameters, and each
 * parameter maps to the JSON key of the same name. Unknown keys are skipped. The holder name
 * fields and both insured lists are declared non-nullable, while the three co-holder name fields
 * may be null. @Keep stops code shrinking from removing or renaming the class that Jackson
 * instantiates.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanInsuranceResponseV2(
    @param:JsonProperty("holderInsuredDTOS")
    val holderInsuredDTOS: List<JsonMultiPersonalLoanInsuranceResponse>,
    @param:JsonProperty("holderCivilityLabel")
    val holderCivilityLabel: String,
    @param:JsonProperty("holderLastName")
    val holderLastName: String,
    @param:JsonProperty("holderFirstName")
    val holderFirstName: String,
    @param:JsonProperty("coHolderCivilityLabel")
    val coHolderCivilityLabel: String?,
    @param:JsonProperty("coHolderLastName")
    val coHolderLastName: String?,
    @param:JsonProperty("coHolderFirstName")
    val coHolderFirstName: String?,
    @param:JsonProperty("coHolderInsuredDTOS")
    val coHolderInsuredDTOS: List<JsonMultiPersonalLoanInsuranceResponse>,
)
