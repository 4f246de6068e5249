/*
 * Builds the request body for fetching global solicitations, writing the origin value under the
 * JSON key origine.
 */
package fr.lorveto.kyc.ipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetGlobalSolicitationsRequest(
        @JsonProperty("origine")
        val origin: String
)
