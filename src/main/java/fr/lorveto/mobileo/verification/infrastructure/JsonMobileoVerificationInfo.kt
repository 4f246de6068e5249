/*
 * Jackson model of the verification-info reply, ignoring unknown fields and kept from shrinking;
 * it carries all addresses as a list and the birth date as java.util.Date.
 */
package fr.lorveto.mobileo.verification.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonShortDateSlashDeserializer
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class JsonMobileoVerificationInfo(
        @JsonProperty("id") val id: String,
        @JsonProperty("civility") val civility: String,
        @JsonProperty("surname") val firstName: String,
        @JsonProperty("name") val lastName: String,
        @JsonDeserialize(using = JsonShortDateSlashDeserializer::class)
        @JsonProperty("birthDate") val birthDate: Date,
        @JsonProperty("birthPlace") val birthPlace: String,
        @JsonProperty("addresses") val addresses: List<JsonAddress>
)
