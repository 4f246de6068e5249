/*
 * Top-level slideshow JSON entity: a required "Message" string plus the "Datas" payload, with
 * other keys ignored.
 */
package fr.lorveto.celebrus.slideshow.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CelebrusSlideshowResponse(
    @JsonProperty("Message") val message: String,
    @JsonProperty("Datas") val datas: CelebrusSlideshowData,
)
