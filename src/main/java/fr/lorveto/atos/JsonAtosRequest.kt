/*
 * Models two request shapes whose common jwe value is excluded from Jackson's JSON mapping. The
 * session variant sends a payload with user and session ids, while the standard variant sends free
 * text instead; both share type, platformOverride, locale and pageAccesToken.
 */
package fr.lorveto.atos

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
sealed class JsonAtosRequest {

    abstract val jwe: String

    /**
     * ignoreUnknown lets Jackson read JSON carrying extra keys without failing.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonAtosRequestWithSession(
        @JsonProperty("type")
        val type: String,
        @JsonProperty("payload")
        val payload: String,
        @JsonProperty("platformOverride")
        val platformOverride: String,
        @JsonProperty("locale")
        val locale: String,
        @JsonProperty("pageAccesToken")
        val pageAccesToken: String,
        @JsonProperty("userId")
        val userId: String,
        @JsonProperty("sessionId")
        val sessionId: String,
        @JsonIgnore
        override val jwe: String
    ) : JsonAtosRequest()

    /**
     * Same keys as the session variant, except text replaces payload, userId and sessionId.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonAtosRequestStandard(
        @JsonProperty("type")
        val type: String,
        @JsonProperty("text")
        val text: String,
        @JsonProperty("platformOverride")
        val platformOverride: String,
        @JsonProperty("locale")
        val locale: String,
        @JsonProperty("pageAccesToken")
        val pageAccesToken: String,
        @JsonIgnore
        override val jwe: String
    ) : JsonAtosRequest()
}
