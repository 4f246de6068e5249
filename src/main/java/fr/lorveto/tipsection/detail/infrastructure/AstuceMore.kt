/*
 * Wraps the text of a tip's more section.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class has no ignoreUnknown setting, so extra keys follow the mapper's own setting.
 */
@Keep
data class AstuceMore(
    @JsonProperty("moreText") val moreText: String
)
