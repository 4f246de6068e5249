/*
 * Purpose part of the eligibility request; the partner ids may be null.
 */
package fr.lorveto.personalloan.eligibility.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PersonalLoanEligibilityPurpose(
    @JsonProperty("loanItemId")
    val loanItemId: String,
    @JsonProperty("partnerId")
    val partnerId:String?,
    @JsonProperty("partnerProjectId")
    val partnerProjectId: String?
)
