/*
 * Jackson model for a conformity status with a nullable status. The JSON remediatedDate becomes
 * upToDateSince, parsed into a ZonedDateTime by JsonBigDateWithSecondsDeserializer. Unknown fields
 * are ignored.
 */
package fr.lorveto.kycipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonBigDateWithSecondsDeserializer
import org.threeten.bp.ZonedDateTime

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonConformityStatus(
    @JsonProperty("status")
    val status: String?,
    @JsonProperty("remediatedDate")
    @JsonDeserialize(using = JsonBigDateWithSecondsDeserializer::class)
    val upToDateSince: ZonedDateTime?
)
