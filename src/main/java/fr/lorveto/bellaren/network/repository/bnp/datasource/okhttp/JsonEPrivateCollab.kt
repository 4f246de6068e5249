/*
 * Jackson-mapped model of one collaborator entry in the contacts response, pairing an expert's
 * type, wording and keywords with three optional nested data blocks.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEPrivateCollab(
    @JsonProperty("expertType") val expertType: String,
    @JsonProperty("refOData") val refOData: JsonEPrivateRefOData?,
    @JsonProperty("freeData") val freeData: JsonEPrivateFreeData?,
    @JsonProperty("fixeData") val fixeData: JsonEPrivateFixeData?,
    @JsonProperty("expertWording") val expertWording: String?,
    @JsonProperty("expertKeywords") val expertKeywords: String?
)
