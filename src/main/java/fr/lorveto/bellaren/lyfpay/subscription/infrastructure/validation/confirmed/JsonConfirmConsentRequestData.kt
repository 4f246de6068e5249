/*
 * Holds the two string fields of a JSON request body, each read and written by Jackson under the
 * key named in its JsonProperty annotation.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class JsonConfirmConsentRequestData(
    @JsonProperty("stateId") val stateId: String,
    @JsonProperty("scaValidationCode") val scaValidationCode: String
)
