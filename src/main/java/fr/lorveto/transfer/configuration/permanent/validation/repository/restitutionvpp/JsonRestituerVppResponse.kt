/*
 * Maps a JSON reply about permanent transfers onto Kotlin classes for Jackson, which binds each
 * JSON key named in @JsonProperty to the constructor parameter beside it. The reply nests from the
 * top class through data and infoVirement down to lists of accounts, beneficiaries and permanent
 * transfers. Every class sets ignoreUnknown, so keys it does not declare are skipped rather than
 * failing the parse. @Keep stops the Android shrinker from removing or renaming these classes.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * codeRetour is declared non-null, while data is nullable, so a reply can carry a return code with
 * no payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonRestituerVppResponse(
    @JsonProperty("codeRetour") val returnCode: String,

    @JsonProperty("data") val data: Data?
) {
    /**
     * Holds the single infoVirement object; it is a var, so it can be reassigned after parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Data(
        @JsonProperty("infoVirement") var transferInformation: TransferInformation
    )

    /**
     * All four fields are nullable, so callers must handle a null list or cslModification instead
     * of assuming an empty list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class TransferInformation(
        @JsonProperty("comptes") val accountListData: List<VppAccount>?,

        @JsonProperty("beneficiaires") val beneficiariesData: List<VppBeneficiary>?,

        @JsonProperty("virementsPermanents") val virementsPermanents:  List<VirementPermanent>?,

        @JsonProperty("cslModification") val cslModification: Int?
    )

    /**
     * Amounts such as solde and soldeAVenir stay strings here and are not parsed into numbers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class VppAccount(
        @JsonProperty("libelleCompte") val accountName: String,

        @JsonProperty("numero") val accountNumber: String,

        @JsonProperty("iban") val iban: String,

        @JsonProperty("ibanCrypte") val ibanCrypte: String,

        @JsonProperty("solde") val balance: String,

        @JsonProperty("soldeAVenir") val futurBalance: String,

        @JsonProperty("produit") val accountType: RestituerVppAccountTypeData,

        @JsonProperty("compteDebit") val isDebitAccount: Boolean,

        @JsonProperty("compteCredit") val isCreditAccount: Boolean,

        @JsonProperty("indicComptePro") val indicComptePro: Boolean,

        @JsonProperty("typeVPPAutorise") val typeVPPAutorise: Int

    )

    /**
     * Only the code key of the produit object is read; other keys in it are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class RestituerVppAccountTypeData(
        @JsonProperty("code") val code: String
    )

    /**
     * Being a plain class rather than a data class, it compares by reference and has no generated
     * copy or toString.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    class VppBeneficiary (
        @JsonProperty("iban") val iban: String,
        @JsonProperty("nomBeneficiaire") val nomBeneficiaire: String,
        @JsonProperty("valide") val valide: Int,
        @JsonProperty("status") val status: String?,
    )

    /**
     * Dates, the amount and the supprimable and modifiable flags arrive as strings and are kept as
     * strings without conversion.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class VirementPermanent(
        @JsonProperty("idVirement") val idVirement: String,
        @JsonProperty("prochainEcheance") val prochainEcheance: String,
        @JsonProperty("montant") val montant: String,
        @JsonProperty("motif") val motif: String?,
        @JsonProperty("codePeriodicite") val periodeCode: String,
        @JsonProperty("periode") val periode: String,
        @JsonProperty("libelle") val libelle: String,
        @JsonProperty("numero") val numero: String,
        @JsonProperty("libelleCompteReceveur") val libelleCompteReceveur: String?,
        @JsonProperty("numeroCompteReceveur") val numeroCompteReceveur: String,
        @JsonProperty("derniereEcheance") val derniereEcheance: String,
        @JsonProperty("supprimable") val supprimable: String,
        @JsonProperty("modifiable") val modifiable: String,
        @JsonProperty("referenceBancaire") val referenceBancaire: String?,
        @JsonProperty("ibanCrypteDebiteur") val ibanCrypteDebiteur: String,
        @JsonProperty("ibanCrypte") val ibanCrypte: String,
        @JsonProperty("typeVPP") val typeVPP: Int,
        @JsonProperty("issueThaler") val issueThaler: Int,
        @JsonProperty("familleCompteAcrediter") val familleCompteAcrediter: String?,
        @JsonProperty("typeCompteReceveur") val typeCompteReceveur: String?,
        @JsonProperty("messageEcheanceBloquee") val messageEcheanceBloquee: String?,
        @JsonProperty("derniereEcheanceBloque") val derniereEcheanceBloque: String?
    )

}
