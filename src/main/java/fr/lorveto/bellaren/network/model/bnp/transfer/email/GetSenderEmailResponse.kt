/*
 * Holds one string that Jackson reads from a dotted JSON key.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.email

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any other JSON keys are skipped instead of causing a failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetSenderEmailResponse(
    @JsonProperty("app.virement.envoie.mail.appacs.entete.expediteur")
    val senderEmail: String,
)
