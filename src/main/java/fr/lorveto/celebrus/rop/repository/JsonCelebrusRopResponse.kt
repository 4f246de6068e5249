/*
 * Top-level response shape: a Message string plus the Datas object, with keys not listed here
 * ignored during deserialization.
 */
package fr.lorveto.celebrus.rop.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
@Suppress("unused")
data class JsonCelebrusRopResponse(
        @JsonProperty("Message") val message: String,
        @JsonProperty("Datas") val datas: JsonCelebrusRopData
)
