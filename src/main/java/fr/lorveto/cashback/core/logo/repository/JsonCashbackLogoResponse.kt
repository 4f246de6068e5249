/*
 * Jackson mapping of a logo response: a required id plus optional download and preview links.
 */
package fr.lorveto.cashback.core.logo.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming it, and unknown JSON fields are skipped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashbackLogoResponse(
    @JsonProperty("id") val id: String,
    @JsonProperty("downloadLink") val downloadLink: String?,
    @JsonProperty("previewLink") val previewLink: String?
)
