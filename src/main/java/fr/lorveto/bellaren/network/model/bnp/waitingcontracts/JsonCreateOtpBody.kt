/*
 * Request body holding idGcc and an optional channel value.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Kotlin name callingCanal is written under the hyphenated JSON key calling-canal.
 */
@Keep
data class JsonCreateOtpBody(
    @JsonProperty("idGcc") val idGcc: String,
    @JsonProperty("calling-canal") val callingCanal: String?
)
