/*
 * Tracking body pairing a type string with its data object; TrackingRepository always sets the
 * type to click.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonInbentaTrackingRequest(
    @param:JsonProperty("type") val type: String,
    @param:JsonProperty("data") val data: JsonInbentaTrackingData
)
