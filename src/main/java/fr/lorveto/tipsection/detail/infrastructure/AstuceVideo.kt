/*
 * Pairs the full-size and thumbnail strings for a carousel video.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AstuceVideo(
        @JsonProperty("videoFullSize")val videoFullSize : String,
        @JsonProperty("videoThumb")val videoThumb : String
)
