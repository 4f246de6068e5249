/*
 * Jackson model of one demand in the inquiry list. Unknown JSON fields are skipped, and @Keep
 * stops code shrinking from removing the class.
 */
package fr.valtalia.gedeo.inquiry.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import fr.lorveto.shared.network.serializers.JsonDateMinuteDeserializer
import fr.lorveto.shared.network.serializers.JsonDateMinuteSerializer
import java.util.Date

/**
 * Some JSON keys differ in case from the property names: ceTimeline reads "ceTimeLine" and appLink
 * reads "applink". Both dates use the shared JsonDateMinute deserializer and serializer. Only
 * ceTimeline, deadlineTreatment and appLink may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGedeoInquiryResponse(
    @JsonProperty("id") val id: String,
    @JsonProperty("beneficiaryId") val beneficiaryId: String,
    @JsonProperty("customerStatus") val customerStatus: String,
    @JsonProperty("requestReference") val requestReference: String,
    @JsonProperty("creationDate") @JsonDeserialize(using = JsonDateMinuteDeserializer::class) @JsonSerialize(using = JsonDateMinuteSerializer::class) val creationDate: Date,
    @JsonProperty("reasonRequest") val reasonRequest: String,
    @JsonProperty("ceTimeLine") val ceTimeline: JsonGedeoCeTimeline?,
    @JsonProperty("deadlineTreatment") @JsonDeserialize(using = JsonDateMinuteDeserializer::class) @JsonSerialize(using = JsonDateMinuteSerializer::class) val deadlineTreatment: Date?,
    @JsonProperty("status") val status: JsonGedeoInquiryStatus,
    @JsonProperty("applink") val appLink: String?
)
