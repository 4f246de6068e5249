/*
 * Jackson model of a reply with a nullable transactionID and a non-null scaId; unknown properties
 * are ignored.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDemandeTransactionResponse(
    val transactionID: String?,
    val scaId: String
)
