package fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Modèle de requête pour le contrôle de validation de la configuration d'un virement permanent.
 *
 * Cette classe représente les données envoyées au serveur lors du contrôle de la configuration
 * d'un virement permanent. Elle inclut les informations nécessaires telles que
 * les dates, les montants, les références, etc.
 *
 * @property lastDate La dernière échéance du virement permanent (format String).
 * @property ibanCredit L'IBAN du compte créditeur.
 * @property ibanDebit L'IBAN du compte débiteur.
 * @property accountName Le libellé du compte.
 * @property mode Le mode de la configuration.
 * @property reason Le motif du virement.
 * @property amount Le montant du virement permanent (format décimal avec 2 décimales).
 * @property periodicity La fréquence de répétition.
 * @property numDossier Le numéro de dossier associé au virement permanent.
 * @property nextDate La prochaine échéance du virement permanent (format String).
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPermanentTransferControlValidationRequest(
    @param:JsonProperty("derniereEcheance") val lastDate: String,
    @param:JsonProperty("ibanCredit") val ibanCredit: String,
    @param:JsonProperty("ibanDebit") val ibanDebit: String,
    @param:JsonProperty("libelleComp") val accountName: String,
    @param:JsonProperty("mode") val mode: String,
    @param:JsonProperty("motif") val reason: String,
    @param:JsonProperty("montant") val amount: String,
    @param:JsonProperty("periodicite") val periodicity: String,
    @param:JsonProperty("numDossier") val numDossier: String?,
    @param:JsonProperty("prochaineEcheance") val nextDate: String,
)
