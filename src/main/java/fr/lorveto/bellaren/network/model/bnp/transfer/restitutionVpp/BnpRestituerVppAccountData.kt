/*
 * Describes one account in the restitution data: label, number, iban and ibanCrypte, current and
 * future balances, and a nested product type. Balances stay strings, so any arithmetic on amounts
 * needs parsing first. The debit, credit and indicComptePro flags are booleans, and
 * typeVPPAutorise is an integer. Unlike the other payload classes, it does not extend BaseData.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpRestituerVppAccountData(
    @JsonProperty("libelleCompte") val accountName: String,
    @JsonProperty("numero") val accountNumber: String,
    @JsonProperty("iban") val iban: String,
    @JsonProperty("ibanCrypte") val ibanCrypte: String,
    @JsonProperty("solde") val balance: String,
    @JsonProperty("soldeAVenir") val futurBalance: String,
    @JsonProperty("produit") val accountType: BnpRestituerVppAccountTypeData,
    @JsonProperty("compteDebit") val isDebitAccount: Boolean,
    @JsonProperty("compteCredit") val isCreditAccount: Boolean,
    @JsonProperty("indicComptePro") val indicComptePro: Boolean,
    @JsonProperty("typeVPPAutorise") val typeVPPAutorise: Int
)
