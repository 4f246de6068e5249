/*
 * Request body that Jackson serializes under the listed JSON names; @Keep stops shrinking from
 * removing it. Both dates default to null.
 */
package fr.lorveto.roprepository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BnppNewRopRequestBody(
    @JsonProperty("ibanCrypte")
    val ibanCrypte: String,
    @JsonProperty("pastOrPending")
    val pastOrPending: Int,
    @JsonProperty("triAV")
    val triAV: Int,
    @JsonProperty("startDate")
    val startDate: String? = null,
    @JsonProperty("endDate")
    val endDate: String? = null
)
