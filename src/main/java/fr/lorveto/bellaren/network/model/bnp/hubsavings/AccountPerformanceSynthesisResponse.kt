/*
 * Jackson model for a savings performance summary. It reads a list of per-account profit and
 * performance entries, a total valuation and a position date, each taken from the JSON field of
 * the same name.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.util.Date

/**
 * Unknown JSON fields are ignored, so extra payload fields don't break deserialization; all three
 * properties are declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AccountPerformanceSynthesisResponse(
  @JsonProperty("synSecurityAccounts")
  val synSecurityAccounts: List<JsonSynSecurityAccounts>,

  @JsonProperty("globalValorisation")
  val globalValorisation: BigDecimal,

  @JsonFormat(pattern = "s", shape = JsonFormat.Shape.STRING)
  @JsonProperty("positionDate")
  val positionDate: Date
)
