/*
 * Models a tip's header as read from JSON by Jackson: the title and subtitle may be null, while
 * the image is typed non-null.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Header (
        @JsonProperty("titleAstuce") val headerTitle : String?,
        @JsonProperty("subtitleAstuce") val headerSubtitle : String?,
        @JsonProperty("headerImage") val headerImage : String
)
