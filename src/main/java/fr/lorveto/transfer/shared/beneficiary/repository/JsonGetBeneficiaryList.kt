/*
 * Request body serialized by BeneficiaryListDataSource. Its type field defaults to "tous" and is
 * written under the JSON key "type".
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGetBeneficiaryList(@JsonProperty("type") val type: String = "tous")
