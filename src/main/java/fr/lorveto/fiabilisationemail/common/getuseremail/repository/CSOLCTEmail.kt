/*
 * JSON entry of four string fields, each bound through Jackson to its exact property name.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CSOLCTEmail(
  @JsonProperty("codeValeur") val codeValeur: String,
  @JsonProperty("dateCloture") val dateCloture: String,
  @JsonProperty("dateEffet") val dateEffet: String,
  @JsonProperty("libelle") val libelle: String
)
