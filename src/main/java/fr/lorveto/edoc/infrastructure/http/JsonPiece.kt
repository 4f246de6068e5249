/*
 * Describes one piece as Jackson reads it from JSON. Its id, label and status are non-null. Owner,
 * employee, channel, format, size, rejection details, control iteration and position are all
 * nullable. acquisitionDate may also be null, and it is read through
 * JsonBigDateWithSecondsDeserializer into a threeten ZonedDateTime instead of through Jackson's
 * default date handling.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonBigDateWithSecondsDeserializer
import org.threeten.bp.ZonedDateTime

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPiece(
    @JsonProperty("id") val id: String,
    @JsonProperty("label") val label: String,
    @JsonProperty("ownerId") val ownerId: String?,
    @JsonProperty("employeeId") val employeeId: String?,
    @JsonProperty("channel") val channel: String?,
    @JsonDeserialize(using = JsonBigDateWithSecondsDeserializer::class)
    @JsonProperty("acquisitionDate") val acquisitionDate: ZonedDateTime?,
    @JsonProperty("size") val size: Int?,
    @JsonProperty("receivedFormat") val receivedFormat: String?,
    @JsonProperty("status") val status: String,
    @JsonProperty("rejectionReason") val rejectionReason: String?,
    @JsonProperty("rejectionComment") val rejectionComment: String?,
    @JsonProperty("controlIterationAchieved") val controlIterationAchieved: Int?,
    @JsonProperty("position") val position: Int?,
)
