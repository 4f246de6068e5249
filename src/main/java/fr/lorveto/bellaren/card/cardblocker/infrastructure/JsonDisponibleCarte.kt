/*
 * Maps a card availability JSON object, with a nested geo-blocking record and two boolean
 * indicators, onto a Kotlin data class.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra fields in the JSON are skipped instead of failing deserialization.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDisponibleCarte(
    @JsonProperty("inhibationVAD")
    val inhibationVAD: String,
    @JsonProperty("geoBlockingData")
    val geoBlockingData: JsonGeoBlockingData,
    @JsonProperty("completeIndicator")
    val completeIndicator: Boolean,
    @JsonProperty("onlineContactlessPaymentIndicator")
    val onlineContactlessPaymentIndicator: Boolean
)
