/*
 * Carries the JSON fields of a permanent transfer setup, all typed as String; only numDossier and
 * derniereEcheance may be null.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.delete

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without ignoreUnknown here, extra keys are handled by the ObjectMapper's own setting.
 */
data class JsonPermanentTransferRegisterConfiguration(
    @JsonProperty("ibanCredit") val ibanCredit: String,
    @JsonProperty("ibanDebit") val ibanDebit: String,
    @JsonProperty("mode") val mode: String,
    @JsonProperty("montant") val montant: String,
    @JsonProperty("motif") val motif: String,
    @JsonProperty("numDossier") val numDossier: String?,
    @JsonProperty("periodicite") val periodicite: String,
    @JsonProperty("prochaineEcheance") val prochaineEcheance: String,
    @JsonProperty("derniereEcheance") val derniereEcheance: String?
)
