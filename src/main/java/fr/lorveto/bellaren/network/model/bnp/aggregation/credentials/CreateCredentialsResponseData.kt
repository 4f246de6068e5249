/*
 * Payload carrying the id_token value from a credential-creation reply. Other JSON fields are
 * skipped, and idToken is non-null in Kotlin.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.credentials

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class CreateCredentialsResponseData(
    @JsonProperty("id_token") val idToken: String,
) : BaseData()
