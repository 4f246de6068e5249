/*
 * Models one carousel item for Jackson, with every field nullable and unknown keys ignored; text
 * is read from the "texte" key. The repository maps it into CarouselEntity.
 */
package fr.lorveto.carbonfootprint.reduction.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarouselJSON(
    @JsonProperty("id") val id: String?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("categoryPicto") val categoryPicto: String?,
    @JsonProperty("background") val background: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("texte") val text: String?,
    @JsonProperty("url") val url: String?
)
