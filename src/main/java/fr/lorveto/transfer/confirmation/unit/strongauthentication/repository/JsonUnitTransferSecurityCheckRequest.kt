/*
 * Request body that Jackson serializes for the security-check call, carrying paymentID and
 * smsCode. @Keep protects it from code shrinking.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonUnitTransferSecurityCheckRequest(
    @JsonProperty val paymentID: String, // Référence du virement
    @JsonProperty val smsCode: String,
)
