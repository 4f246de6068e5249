/*
 * Maps one slideshow JSON entry whose only non-null field is type; the rest, including interaction
 * points and a nested action, are optional strings or objects.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The last four fields default to null, so Kotlin code can construct the class without them;
 * unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSlideshowResponse(
    @JsonProperty("type") val type: String,
    @JsonProperty("interactionPoint") val interactionPoint: List<String>?,
    @JsonProperty("picto") val picto: String?,
    @JsonProperty("capsule") val capsule: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("text") val text: String?,
    @JsonProperty("template") val template: String?,
    @JsonProperty("templateType") val templateType: String?,
    @JsonProperty("label") val label: String?,
    @JsonProperty("legal") val legal: String?,
    @JsonProperty("action") val action: JsonProductHubActionResponse?,
    @JsonProperty("accroche") val accroche: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("mentionslegales") val mentionsLegales: String? = null,
    @JsonProperty("cta") val cta: String? = null,
)
