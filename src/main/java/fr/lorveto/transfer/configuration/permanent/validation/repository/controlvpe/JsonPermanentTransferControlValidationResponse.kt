package fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Modèle de réponse pour le contrôle de validation de la configuration d'un virement permanent.
 *
 * Cette classe représente la structure des données retournées par le serveur après
 * le contrôle de la configuration d'un virement permanent.
 *
 * @param returnCode Le code de retour indiquant le statut de la validation.
 * @param data Contient les informations supplémentaires sur la préparation du virement permanent.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPermanentTransferControlValidationResponse(
    @param:JsonProperty("codeRetour") val returnCode: String,
    @param:JsonProperty("data") val data: Data?,
) {
    /**
     * Contient les informations sur la préparation du virement permanent.
     *
     * @property preparationVPE Les informations spécifiques à la préparation du virement permanent.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        @param:JsonProperty("preparationVPE") var preparationVPE: PreparationVPE,
    )

    /**
     * Contient les informations détaillées sur la préparation du virement permanent.
     *
     * @property reference La référence associée au dossier du virement permanent.
     * @property nextDate La prochaine échéance du virement permanent (format String).
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PreparationVPE(
        @param:JsonProperty("numDossier") val reference: String?,
        @param:JsonProperty("prochaineEcheance") val nextDate: String,
    )
}
