/*
 * Jackson envelope of the AskAF response, holding codeRetour and the payload read from the "data"
 * field; unknown backend fields are ignored rather than failing deserialization.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAskAuthentForteResponseFromDatasource(
        @param:JsonProperty("codeRetour") val codeRetour: Int,
        @param:JsonProperty("data") val jsonAskAFResponseData: JsonAskAFResponseData)
