/*
 * Nullable type and label, bound by property name without JsonProperty; unknown JSON keys are
 * ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeneficiaryClauseResponse(
    val type: String?,
    val label: String?
)
