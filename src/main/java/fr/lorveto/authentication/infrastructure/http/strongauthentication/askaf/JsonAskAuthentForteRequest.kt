/*
 * Jackson request body for an AskAF call: a null modeAF is omitted from the JSON, while notify is
 * always written.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonAskAuthentForteRequest(
        @param:JsonProperty("modeAF") @param:JsonInclude(JsonInclude.Include.NON_NULL) val modeAF: String?,
        @param:JsonProperty("notify") val notify: Boolean)
