/*
 * Carries the client block of the appointments response: a non-null eligibility flag plus email
 * and phone, either of which may be null; unknown JSON keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Client(
    @JsonProperty("indEligibilite") val indEligibilite: Boolean,
    @JsonProperty("email") val email: String?,
    @JsonProperty("telephone") val telephone: String?)
