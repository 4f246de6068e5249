/*
 * Jackson model for one holding in a security account: its name, category, quantity owned and
 * valuation, plus an optional current quote and optional profit/loss figures.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The profit/loss percentage, current quote and profit/loss amount are nullable, so callers must
 * handle holdings that lack them. Any unlisted JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonContentList(
  @JsonProperty("securityName")
  val securityName: String,

  @JsonProperty("profitLossPercentage")
  val profitLossPercentage: BigDecimal?,

  @JsonProperty("categoryLabel")
  val categoryLabel: String,

  @JsonProperty("valorizationValuation")
  val valorizationValuation: BigDecimal,

  @JsonProperty("quantityOwned")
  val quantityOwned: BigDecimal,

  @JsonProperty("currentQuote")
  val currentQuote: BigDecimal?,

  @JsonProperty("profitLossValorisation")
  val profitLossValorisation: BigDecimal?
)
