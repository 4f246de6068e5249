package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represent infosDeclenchementAF data received from the backend.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInfosDeclenchementAF(@param:JsonProperty("idTransaction") val transactionId: String?,
                                              @param:JsonProperty("nbrEssaiOTP") val nbreEssaiOtp: String?,
                                              @param:JsonProperty("numTel") val numTel: String?,
                                              @param:JsonProperty("device") val deviceName: String?)
