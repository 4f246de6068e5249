/*
 * Jackson model of client data: a required investor profile plus nullable names and retirement
 * age, with the age kept as a string; unknown keys are ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientData(
    @JsonProperty("investorProfile")
    val investorProfile: JsonInvestorProfile,

    @JsonProperty("lastname")
    val lastname: String?,

    @JsonProperty("name")
    val name: String?,

    @JsonProperty("retirementAge")
    val retirementAge: String?
)
