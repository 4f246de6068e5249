/*
 * Jackson model of contract details: the accrued interest amount as a BigDecimal and the prorata
 * calculation date as a raw string, ignoring unknown JSON fields.
 */
package fr.lorveto.comptes.specification.repository.response

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ContractInfo(@JsonProperty("montantInteretsCourus") val interestAmount: BigDecimal,
                        @JsonProperty("dateCalculProratas") val prorataComputedDate: String)
