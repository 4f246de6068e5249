/*
 * Maps a JSON object to its "listePeriodicite" array of periodicity entries, skipping any other
 * keys it contains.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.particularites

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpTransferParticularitiesData(
    @JsonProperty("listePeriodicite") val listePeriodicite : List<BnpTransferPeriodicityData>
)
