/*
 * Jackson model of one account in a VPP transfer reply, mapping French JSON keys to English
 * property names.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored; both balances stay strings, and produit nests an object carrying the
 * account type code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BnpTransferVppAccountData(
    @JsonProperty("libelleCompte") val accountName: String,
    @JsonProperty("numero") val accountNumber: String,
    @JsonProperty("iban") val iban: String,
    @JsonProperty("ibanCrypte") val ibanCrypte: String,
    @JsonProperty("solde") val balance: String,
    @JsonProperty("soldeAVenir") val futurBalance: String,
    @JsonProperty("produit") val accountType: BnpTransferVppAccountTypeData
)
