/*
 * Holds three strings read from JSON; the telephone key is exposed as phoneNumber.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming this class, and ignoreUnknown skips extra
 * keys.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonInfoClient(
    @JsonProperty("typeAuthentFinal") val typeAuthentFinal: String,
    @JsonProperty("typeAuthentPossible") val typeAuthentPossible: String,
    @JsonProperty("telephone") val phoneNumber: String,
)
