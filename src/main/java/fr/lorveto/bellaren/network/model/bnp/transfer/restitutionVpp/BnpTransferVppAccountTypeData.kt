/*
 * Holds the produit object of an account, reduced to its code.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Other produit keys are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BnpTransferVppAccountTypeData(
    @JsonProperty("code") val code: String
)
