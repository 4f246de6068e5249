/*
 * Jackson-mapped body of the inquiry detail response, which
 * DetailedInquiryRepository.transformResponse turns into a DetailedInquiry. Unknown JSON
 * properties are ignored. Both dates use the JsonDateMinute serializer and deserializer. Only
 * deadlineTreatment and description are nullable.
 */
package fr.valtalia.gedeo.detailed.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import fr.lorveto.shared.network.serializers.JsonDateMinuteDeserializer
import fr.lorveto.shared.network.serializers.JsonDateMinuteSerializer
import java.util.Date

/**
 * The documents list is read from the JSON key "document", in the singular. The additionalFields
 * stay in JSON order here and are sorted by their order field only in transformResponse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGedeoDetailInquiryResponse(
    @param:JsonProperty("requestReference") val requestReference: String,
    @param:JsonProperty("creationDate") @param:JsonSerialize(using = JsonDateMinuteSerializer::class) @param:JsonDeserialize(using = JsonDateMinuteDeserializer::class) val creationDate: Date,
    @param:JsonProperty("reasonRequest") val reasonRequest: String,
    @param:JsonProperty("deadlineTreatment") @param:JsonSerialize(using = JsonDateMinuteSerializer::class) @param:JsonDeserialize(using = JsonDateMinuteDeserializer::class) val deadlineTreatment: Date?,
    @param:JsonProperty("status") val status: JsonGedeoInquiryStatus,
    @param:JsonProperty("additionalFields") val additionalFields: List<JsonAdditionalFields>,
    @param:JsonProperty("document") val documents: List<JsonDocument>,
    @param:JsonProperty("description") val description: String?
)
