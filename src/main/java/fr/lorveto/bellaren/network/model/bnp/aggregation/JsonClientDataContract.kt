/*
 * Groups a contract's list of accounts with optional billing and principal accounts, each read by
 * its own JsonClientData class, while unknown JSON keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonClientDataContract(
    @JsonProperty("comptes") val comptes: List<JsonClientDataCompte>,
    @JsonProperty("compteFacturation") val compteFacturation: JsonClientDataCompteFacturation?,
    @JsonProperty("comptePrincipal") val comptePrincipal: JsonClientDataComptePrincipal?
)
