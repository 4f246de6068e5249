/*
 * Request payload for OTP validation, serialized by Jackson; @Keep stops code shrinking from
 * stripping or renaming it.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * callingCanal is written under the hyphenated key calling-canal, and idGcc is the only
 * non-nullable field.
 */
@Keep
internal data class JsonValidateOtpBody(
    @JsonProperty("idGcc")
    val idGcc: String,
    @JsonProperty("otpCode")
    val otpCode: String?,
    @JsonProperty("calling-canal")
    val callingCanal: String?
)
