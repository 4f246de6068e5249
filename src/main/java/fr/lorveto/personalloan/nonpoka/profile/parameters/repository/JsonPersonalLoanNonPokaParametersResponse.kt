/*
 * Root of the parameters response body, read by Jackson from the object holding listParameter.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra top-level keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanNonPokaParametersResponse(
    @JsonProperty("listParameter")
    val listParameter: List<Parameter>
)
