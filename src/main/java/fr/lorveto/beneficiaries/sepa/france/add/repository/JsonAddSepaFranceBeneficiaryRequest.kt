/*
 * Request body for the add-beneficiary call, serialized by Jackson. Each JsonProperty gives the
 * wire name, which differs from the Kotlin property name for most fields.
 */
package fr.lorveto.beneficiaries.sepa.france.add.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming the class, which Jackson reaches by
 * reflection.
 */
@Keep
data class JsonAddSepaFranceBeneficiaryRequest(
    @JsonProperty("libelleBeneficiaire")
    val beneficiaryLabel: String,

    @JsonProperty("iban")
    val iban: String,

    @JsonProperty("numCompte")
    val accountNumber: String?,

    @JsonProperty("adresseBeneficiaire")
    val address: String,

    @JsonProperty("codeBic")
    val bicCode: String,

    @JsonProperty("typeBeneficiaire")
    val beneficiaryType: String,

    @JsonProperty("typeEnvoi")
    val sentType: String,

    @JsonProperty("notification")
    val sendNotification: Boolean // Send notification or not
)
