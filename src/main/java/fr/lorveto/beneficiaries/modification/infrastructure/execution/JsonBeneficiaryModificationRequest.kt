/*
 * Models a beneficiary modification request as a sealed family of two data classes. Both share
 * nine overridden properties and differ only in the extra account identifier, iban or numCompte.
 * @Keep on every class stops code shrinking from removing or renaming them, so their property
 * names stay as written.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.execution

import androidx.annotation.Keep

@Keep
sealed class JsonBeneficiaryModificationRequest {
    abstract val idBeneficiaire: String
    abstract val typeBeneficiaire: String
    abstract val libelleBeneficiaire: String
    abstract val adresseBeneficiaire: String
    abstract val codeBic: String
    abstract val typeEnvoi: String
    abstract val typeModif: String
    abstract val notification: String
    /**
     * Each entry is a JsonAchData, carrying the same name and value pair.
     */
    abstract val donneesACH: List<JsonAchData>

    /**
     * Variant identifying the account by iban.
     */
    @Keep
    data class JsonBeneficiaryModificationIbanRequest(
        override val idBeneficiaire: String,
        override val typeBeneficiaire: String,
        override val libelleBeneficiaire: String,
        override val adresseBeneficiaire: String,
        override val codeBic: String,
        override val typeEnvoi: String,
        override val typeModif: String,
        override val notification: String,
        override val donneesACH: List<JsonAchData>,
        val iban: String,
    ) : JsonBeneficiaryModificationRequest()

    /**
     * Variant identifying the account by numCompte.
     */
    @Keep
    data class JsonBeneficiaryModificationAccountNumberRequest(
        override val idBeneficiaire: String,
        override val typeBeneficiaire: String,
        override val libelleBeneficiaire: String,
        override val adresseBeneficiaire: String,
        override val codeBic: String,
        override val typeEnvoi: String,
        override val typeModif: String,
        override val notification: String,
        override val donneesACH: List<JsonAchData>,
        val numCompte: String,
    ) : JsonBeneficiaryModificationRequest()

}
