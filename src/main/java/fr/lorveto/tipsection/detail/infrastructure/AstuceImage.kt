/*
 * Pairs the full-size and thumbnail strings for one carousel image.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and both fields are declared non-null, so each is expected in every
 * image entry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AstuceImage(
        @JsonProperty("imageFullSize")val imageFullSize : String,
        @JsonProperty("imageThumb")val imageThumb : String
)
