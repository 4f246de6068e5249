/*
 * Holds the geo-blocking flags nested in the availability payload: one authorisation flag and
 * seven per-zone booleans, each bound to its JSON key.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonGeoBlockingData(
    @JsonProperty("autorisationGEO")
    val autorisationGEO: Boolean,
    @JsonProperty("zoneA")
    val zoneA: Boolean,
    @JsonProperty("zoneB")
    val zoneB: Boolean,
    @JsonProperty("zoneC")
    val zoneC: Boolean,
    @JsonProperty("zoneD")
    val zoneD: Boolean,
    @JsonProperty("zoneE")
    val zoneE: Boolean,
    @JsonProperty("zoneF")
    val zoneF: Boolean,
    @JsonProperty("zoneG")
    val zoneG: Boolean
)
