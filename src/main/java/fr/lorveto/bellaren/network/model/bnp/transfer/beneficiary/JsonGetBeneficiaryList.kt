/*
 * Jackson-mapped body whose single field is JSON key "type".
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Constructing without arguments gives type "tous".
 */
data class JsonGetBeneficiaryList(
        @JsonProperty("type") val type: String = "tous"
)
