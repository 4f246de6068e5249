/*
 * Nested refOData block of a collaborator entry, holding an agent's id, full name, civility,
 * mobile, phone and mail, all as nullable strings.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEPrivateRefOData(
    @JsonProperty("agentId") val agentId: String?,
    @JsonProperty("agentFullName") val agentFullName: String?,
    @JsonProperty("agentCivility") val agentCivility: String?,
    @JsonProperty("agentMobile") val agentMobile: String?,
    @JsonProperty("agentTel") val agentTel: String?,
    @JsonProperty("agentMail") val agentMail: String?
)
