package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored, but every declared field is non-null, so a missing token or
 * apis block fails deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInbentaAuthorizationResponse(
        @JsonProperty("accessToken") val accessToken: String,
        @JsonProperty("expiration") val expiration: Int,
        @JsonProperty("expires_in") val expiresIn: Int,
        @JsonProperty("apis") val apis: JsonAuthApis,
        @JsonProperty("isUserIdentified") val isUserIdentified: Boolean
)
