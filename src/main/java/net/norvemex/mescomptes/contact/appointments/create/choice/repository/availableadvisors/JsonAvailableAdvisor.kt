/*
 * Jackson model of one advisor in the response, mapping French JSON keys to English properties and
 * ignoring unknown keys.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only uid and column are non-null; column is compared with "1" to pick the default advisor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAvailableAdvisor(
    @param:JsonProperty("uid") val uid: String,
    @param:JsonProperty("prenom") val firstName: String?,
    @param:JsonProperty("nom") val lastName: String?,
    @param:JsonProperty("role") val role: String?,
    @param:JsonProperty("colonne") val column: String
)
