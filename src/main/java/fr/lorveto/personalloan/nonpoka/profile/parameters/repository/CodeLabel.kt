/*
 * Jackson-mapped entry of a parameter's code list, with a required code and label, optional nested
 * sub-entries and three optional employment-related strings.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CodeLabel(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("label")
    val label: String,
    @JsonProperty("subCodeLabelList")
    val subCodeLabelList: List<SubCodeLabel>?,
    @JsonProperty("companyEntryDate")
    val companyEntryDate: String?,
    @JsonProperty("endDateWorkContract")
    val endDateWorkContract: String?,
    @JsonProperty("employerName")
    val employerName: String?
)
