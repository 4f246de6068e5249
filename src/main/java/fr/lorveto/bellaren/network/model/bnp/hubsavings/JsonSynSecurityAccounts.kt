/*
 * Jackson model for one account entry in the performance summary's synSecurityAccounts list.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Every field is nullable, including the account number, so an entry can arrive without an
 * identifier; unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSynSecurityAccounts(
  @JsonProperty("securityAccountNumber")
  val securityAccountNumber: String?,

  @JsonProperty("profitLoss")
  val profitLoss: BigDecimal?,

  @JsonProperty("performance")
  val performance: BigDecimal?
)
