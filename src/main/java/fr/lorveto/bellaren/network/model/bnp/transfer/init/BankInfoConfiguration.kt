/*
 * Holds a bank's BIC code, which Jackson maps to the JSON key codeBic.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init

import com.fasterxml.jackson.annotation.JsonProperty

data class BankInfoConfiguration(
    @JsonProperty("codeBic") val bicCode: String
)
