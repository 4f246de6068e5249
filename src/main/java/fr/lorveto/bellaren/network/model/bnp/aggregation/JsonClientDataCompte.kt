/*
 * Maps a JSON account object, including its nested holder object, into one immutable record that
 * Jackson builds through the annotated constructor.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * faciliteCaisse is a BigDecimal, so decimal amounts keep their exact value; it and ibanChiffre
 * are the only nullable fields, and unknown keys are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientDataCompte(
  @JsonProperty("relationCommercial") val relationCommercial: String,
  @JsonProperty("identifiantSGIRattache") val identifiantSGIRattache: String,
  @JsonProperty("faciliteCaisse") val faciliteCaisse: BigDecimal?,
  @JsonProperty("ibanChiffre") val ibanChiffre: String?,
  @JsonProperty("identifiantProduitCompte") val identifiantProduitCompte: String,
  @JsonProperty("codeMarque") val codeMarque: String,
  @JsonProperty("codeEcoCompte") val codeEcoCompte: Int,
  @JsonProperty("titulaire") val titulaire: JsonClientDataTitulaire
)
