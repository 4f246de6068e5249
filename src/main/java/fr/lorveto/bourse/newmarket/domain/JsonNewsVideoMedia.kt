/*
 * One media entry of a video news item, with its url and mimeType as required strings.
 */
package fr.lorveto.bourse.newmarket.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewsVideoMedia(
        @param:JsonProperty("url") val url: String,
        @param:JsonProperty("mimeType") val mimeType: String)
