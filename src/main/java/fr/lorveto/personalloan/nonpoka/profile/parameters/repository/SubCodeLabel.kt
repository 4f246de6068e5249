/*
 * Nested entry of CodeLabel.subCodeLabelList, made of three required strings: a code, a label and
 * an activitySectorCode, mapped by Jackson.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class SubCodeLabel(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("label")
    val label: String,
    @JsonProperty("activitySectorCode")
    val activitySectorCode: String
)
