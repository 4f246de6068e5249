/*
 * Top-level Jackson model that pairs one header with the list of content blocks read from
 * pageContent, kept in array order; unknown keys are skipped and @Keep preserves the class.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class LegalNoticeSouscriptionResponse(
    @JsonProperty("header") val header: LegalNoticeSouscriptionHeaderJson,
    @JsonProperty("pageContent") val pageContent: List<LegalNoticeSouscriptionPageContentBlockJson>
)
