/*
 * Jackson body of a recap PDF response with one document string; unknown JSON fields are ignored.
 */
package fr.lorveto.personalloan.subscription.recap.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanRecapPdfResponse(
    @JsonProperty(value = "document")
    val document: String,
)
