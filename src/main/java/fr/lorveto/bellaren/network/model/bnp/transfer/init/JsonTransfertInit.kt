/*
 * Holds the beneficiary mode sent as modeBeneficiaire, which defaults to the string "1".
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonTransfertInit(
    @JsonProperty("modeBeneficiaire") val mode: String = "1"
)
