/*
 * Jackson model holding a non-nullable pendingSignatures list, with unknown JSON fields skipped on
 * read.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPendingSignaturesResponse(
    @JsonProperty("pendingSignatures") val pendingSignatures: List<JsonPendingSignature>
)
