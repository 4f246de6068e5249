/*
 * Body for serialization that carries numCarteCrypte, canal and seven boolean flags, zoneA to
 * zoneG, each written under its own key.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is non-null, so all nine values must be given when the body is built.
 */
@Keep
data class JsonLockForeignZoneBody(
    @JsonProperty("numCarteCrypte") val numCarteCrypte: String,
    @JsonProperty("canal") val canal: String,
    @JsonProperty("zoneA") val zoneA: Boolean,
    @JsonProperty("zoneB") val zoneB: Boolean,
    @JsonProperty("zoneC") val zoneC: Boolean,
    @JsonProperty("zoneD") val zoneD: Boolean,
    @JsonProperty("zoneE") val zoneE: Boolean,
    @JsonProperty("zoneF") val zoneF: Boolean,
    @JsonProperty("zoneG") val zoneG: Boolean,
)
