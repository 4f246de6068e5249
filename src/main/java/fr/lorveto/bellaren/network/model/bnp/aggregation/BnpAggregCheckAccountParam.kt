/*
 * Has the same agency and account pair and the same JSON keys as BnpAggregAddAccountParam.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonProperty

internal data class BnpAggregCheckAccountParam(
    @JsonProperty("numeroAgence")
    val agencyNumber: String,
    @JsonProperty("numeroCompte")
    val accountNumber: String
)
