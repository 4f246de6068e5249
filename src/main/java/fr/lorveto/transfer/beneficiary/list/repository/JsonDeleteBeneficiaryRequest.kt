/*
 * Request body for deletion, with the id serialised under the JSON key idBeneficiaire.
 */
package fr.lorveto.transfer.beneficiary.list.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDeleteBeneficiaryRequest(
    @JsonProperty(value = "idBeneficiaire") val id: String
)
