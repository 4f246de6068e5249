/*
 * Single-field contractList envelope, used both as the GET reply and as the POST request body.
 */
package fr.lorveto.demat.cdemat.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties
internal data class JsonStatementsAndDocumentsReceptionConsentInitResponse(
        @JsonProperty("contractList") val contractList: List<JsonContractItem>
)
