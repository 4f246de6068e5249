/*
 * Card availability block: the inhibationVAD string, nested geo-blocking flags and three payment
 * indicators.
 */
package fr.lorveto.bellaren.network.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDisponibleCarte(
    @JsonProperty("inhibationVAD") val inhibationVAD: String,
    @JsonProperty("geoBlockingData") val geoBlockingData: JsonGeoBlockingData,
    @JsonProperty("completeIndicator") val completeIndicator: Boolean,
    @JsonProperty("onlineContactlessPaymentIndicator") val onlineContactlessPaymentIndicator: Boolean,
    @JsonProperty("onlineProximityPaymentIndicator") val onlineProximityPaymentIndicator: Boolean
)
