/*
 * Jackson binding for one attachment record, with each property tied to its JSON key by
 * @JsonProperty. @Keep stops code shrinking from removing or renaming the class.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only id, label and status are declared non-nullable; every other property is typed as nullable.
 */
@Keep
data class JsonAttachment(
        @JsonProperty("id")  val id: String,
        @JsonProperty("label")  val label: String,
        @JsonProperty("ownerId") val ownerId: String?,
        @JsonProperty("employeeId") val employeeId: String?,
        @JsonProperty("channel") val channel: String?,
        @JsonProperty("acquisitionDate") val acquisitionDate: String?,
        @JsonProperty("size") val size: Int?,
        @JsonProperty("receivedFormat") val receivedFormat: String?,
        @JsonProperty("status") val status: String,
        @JsonProperty("rejectionReason") val rejectionReason: String?,
        @JsonProperty("rejectionComment") val rejectionComment: String?,
        @JsonProperty("controlIterationAchieved") val controlIterationAchieved: Int?,
        @JsonProperty("position") val position: Int?
)
