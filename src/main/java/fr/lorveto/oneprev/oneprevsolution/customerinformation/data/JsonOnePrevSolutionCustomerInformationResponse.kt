/*
 * Maps a customer-information reply, renaming the JSON keys returnCode, informationMessage and
 * message onto code, description and message.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOnePrevSolutionCustomerInformationResponse(
    @JsonProperty("returnCode")
    val code: String,
    @JsonProperty("informationMessage")
    val description: String,
    @JsonProperty("message")
    val message: String
)
