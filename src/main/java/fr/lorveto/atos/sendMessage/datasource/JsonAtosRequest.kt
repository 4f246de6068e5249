/*
 * Defines the two request bodies that the data source serializes: a text message, and a payload
 * message tied to a user and a session. Both carry a jwe token, which is kept out of the JSON and
 * read by the data source to build the authorization header.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The class is sealed, so a request is one of the two variants below, and jwe is abstract so the
 * data source can read the token without knowing which variant it has.
 */
@Keep
sealed class JsonAtosRequest {
    abstract val jwe: String

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonAtosRequestStandard(
            @JsonProperty("type") val type: String,
            @JsonProperty("text") val text: String,
            @JsonProperty("platformOverride") val platformOverride: String,
            @JsonProperty("locale") val locale: String,
            @JsonProperty("pageAccesToken") val pageAccesToken: String,
            @JsonIgnore override val jwe: String) : JsonAtosRequest()

    /**
     * This variant sends payload where the standard one sends text, and it adds userId and
     * sessionId to the JSON body.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonAtosRequestWithSession(
            @JsonProperty("type") val type: String,
            @JsonProperty("payload") val payload: String,
            @JsonProperty("platformOverride") val platformOverride: String,
            @JsonProperty("locale") val locale: String,
            @JsonProperty("pageAccesToken") val pageAccesToken: String,
            @JsonProperty("userId") val userId: String,
            @JsonProperty("sessionId") val sessionId: String,
            @JsonIgnore override val jwe: String) : JsonAtosRequest()
}
