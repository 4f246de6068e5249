/*
 * Request body carrying a single BIC code, written by Jackson under the JSON key codeBic.
 */
package fr.lorveto.transfer.beneficiary.add.repository.infobank

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBankInfoRequest(
  @JsonProperty("codeBic")
  val bicCode: String
)
