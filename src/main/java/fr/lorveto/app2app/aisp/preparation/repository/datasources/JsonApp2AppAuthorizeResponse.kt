/*
 * Claims read from the decoded id_token payload: third-party name, redirect URI and state. Extra
 * claims are ignored instead of failing deserialization.
 */
package fr.lorveto.app2app.aisp.preparation.repository.datasources

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonApp2AppAuthorizeResponse (
    @param:JsonProperty("tppName") val tppName: String,
    @param:JsonProperty("redirectUri") val redirectUri: String,
    @param:JsonProperty("state") val state: String
)
