/*
 * Serializes an agency number and an account number under the JSON keys numeroAgence and
 * numeroCompte.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonProperty

internal data class BnpAggregAddAccountParam(
    @JsonProperty("numeroAgence")
    val agencyNumber: String,
    @JsonProperty("numeroCompte")
    val accountNumber: String
)
