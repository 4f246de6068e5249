/*
 * Jackson data class that maps a permanent-transfer validation payload's French JSON keys onto
 * English Kotlin property names.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.controlerVPE

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike its neighbours it lacks ignoreUnknown, so under Jackson's default settings an unexpected
 * field fails deserialization; numDossier alone may be null.
 */
data class PermanentTransferValidationJson(
    @JsonProperty("derniereEcheance") val lastDate: String,
    @JsonProperty("ibanCredit") val ibanCredit: String,
    @JsonProperty("ibanDebit") val ibanDebit: String,
    @JsonProperty("libelleComp") val accountName: String,
    @JsonProperty("mode") val mode: String,
    @JsonProperty("motif") val reason: String,
    @JsonProperty("montant") val amount: String,
    @JsonProperty("periodicite") val periodicity: String,
    @JsonProperty("numDossier") val numDossier: String?,
    @JsonProperty("prochaineEcheance") val nextDate: String
)
