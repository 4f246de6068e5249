/*
 * Request body for registering a permanent transfer, serialized by Jackson under the French keys
 * set in each @JsonProperty. Only numDossier and derniereEcheance are nullable, but the data
 * source sends an empty string rather than null when there is no last date.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registervpe

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPermanentTransferRegisterRequest(
    @JsonProperty("ibanCredit") val ibanCredit: String,
    @JsonProperty("ibanDebit") val ibanDebit: String,
    @JsonProperty("mode") val mode: String,
    @JsonProperty("montant") val montant: String,
    @JsonProperty("motif") val motif: String,
    @JsonProperty("numDossier") val numDossier: String?,
    @JsonProperty("periodicite") val periodicite: String,
    @JsonProperty("prochaineEcheance") val prochaineEcheance: String,
    @JsonProperty("derniereEcheance") val derniereEcheance: String?,
    @JsonProperty("libelleComp") val libelleComp: String,
)
