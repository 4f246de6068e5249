/*
 * Jackson model of one content block, holding the idBlock, titleBlock and textBlock strings, each
 * bound by an explicit @JsonProperty name; JSON keys it does not declare are ignored.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class LegalNoticeSouscriptionPageContentBlockJson(
    @JsonProperty("idBlock") val idBlock: String,
    @JsonProperty("titleBlock") val titleBlock: String,
    @JsonProperty("textBlock") val textBlock: String
)
