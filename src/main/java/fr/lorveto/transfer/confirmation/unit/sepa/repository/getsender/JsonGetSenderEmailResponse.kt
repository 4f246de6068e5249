/*
 * Reads a single sender string from a JSON body under a dotted key, ignoring other fields; the
 * value must be non-null.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGetSenderEmailResponse (
    @JsonProperty("app.virement.envoie.mail.appacs.entete.expediteur")
    val senderEmail: String
)
