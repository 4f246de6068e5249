/*
 * Parsed authentication reply: unknown JSON properties are ignored, and providerAuthenticationId
 * may be null.
 */
package fr.lorveto.pin_digitized.warning.authentication.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDigitizedPinAuthenticationResponse(val scaId: String, val providerAuthenticationId: String?)
