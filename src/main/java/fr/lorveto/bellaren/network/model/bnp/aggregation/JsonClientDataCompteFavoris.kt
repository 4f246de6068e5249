/*
 * Maps a JSON favourite-account entry to its identifiantSGIRattache; it has the same shape as
 * JsonClientDataCompteFacturation but is a separate type.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any other keys in the entry are skipped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientDataCompteFavoris(
  @JsonProperty("identifiantSGIRattache") val identifiantSGIRattache: String
)
