/*
 * Request body with idGcc, an optional authentication type and a notify flag.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * typeAuthentFinal goes out under the JSON key typeAuthentification, and notify is false unless
 * set.
 */
@Keep
data class JsonCreateOtpKeypassBody(
    @JsonProperty("idGcc") val idGcc: String,
    @JsonProperty("typeAuthentification") val typeAuthentFinal: String?,
    @JsonProperty("notify") val notify: Boolean = false

)
