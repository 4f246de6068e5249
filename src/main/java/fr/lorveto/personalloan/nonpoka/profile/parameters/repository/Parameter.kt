/*
 * One parameter group: a type string and its list of CodeLabel entries, as read by Jackson.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. Both fields are declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Parameter(
    @JsonProperty("parameterType")
    val parameterType: String,
    @JsonProperty("codeLabelList")
    val codeLabelList: List<CodeLabel>
)
