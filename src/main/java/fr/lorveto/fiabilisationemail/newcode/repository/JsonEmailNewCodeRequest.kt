/*
 * Request body sent as JSON with a single addressId field, kept by @Keep.
 */
package fr.lorveto.fiabilisationemail.newcode.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonEmailNewCodeRequest(
    @JsonProperty("addressId")
    val addressId: String
)
