/*
 * One entry of the virementsPermanentsSimples list, read by Jackson from the ibanCrypte, montant
 * and periode keys.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * BigDecimal keeps montant as an exact decimal, with no floating-point rounding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSimplePermanentTransfers(
    @JsonProperty("ibanCrypte")
    val ibanCrypte: String,
    @JsonProperty("montant")
    val montant: BigDecimal,
    @JsonProperty("periode")
    val periode: String
)
