/*
 * Carries the content of a piece together with its content type, read from JSON by Jackson.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored during the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetPieceResponse(
    @JsonProperty("content") val content: String,
    @JsonProperty("contentType") val contentType: String,
)
