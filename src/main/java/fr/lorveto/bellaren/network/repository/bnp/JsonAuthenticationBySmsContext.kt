package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Part of [JsonAuthenticationBySms]
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuthenticationBySmsContext(
        @JsonProperty(value = "type")
        val type: String,
        @JsonProperty(value = "diallingCode")
        val diallingCode: String,
        @JsonProperty(value = "phoneNumber")
        val phoneNumber: String
)
