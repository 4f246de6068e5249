package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represent AskAF data received from the backend.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAskAFResponseData(
        @param:JsonProperty("infosDeclenchementAF") val infosDeclenchementAF: JsonInfosDeclenchementAF?,
        @param:JsonProperty("modeAF") val modeAF: String,
        @param:JsonProperty("stopSMS") val stopSMS: Boolean?)
