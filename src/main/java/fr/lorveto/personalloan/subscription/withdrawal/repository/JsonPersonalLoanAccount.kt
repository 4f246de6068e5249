/*
 * Maps one account entry from the JSON; both properties are non-null Strings, and unknown JSON
 * fields are ignored.
 */
package fr.lorveto.personalloan.subscription.withdrawal.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanAccount(
    @JsonProperty("idKacCavEligible")
    val idKacCavEligible: String,
    @JsonProperty("cavEligibleRib")
    val cavEligibleRib: String
)
